// Stands for the video-cache library's size-limited disk usage under its shrunk name. A plain
// stand-in that keeps its limit; hands on to nothing.
package d.c.a.a;

public class g_2 {
    /**
     * Only kept; the library's disk usage deletes the least recently used cached files once their
     * total passes it.
     */
    public final long maxBytes;

    public g_2(long maxBytes) {
        this.maxBytes = maxBytes;
    }
}
