// Stands for the video-cache library's cache file namer under its shrunk name. A plain stand-in;
// hands on to nothing.
package d.c.a.a;

public class f_2 {
}
