// Stands for the video-cache library's empty headers injector under its shrunk name. A plain
// stand-in; hands on to nothing.
package d.c.a.b;

public class a_2 {
}
