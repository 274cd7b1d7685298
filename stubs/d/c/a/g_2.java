// Stands for the video-cache library's local proxy server under its shrunk name (getProxyUrl).
// A plain stand-in that keeps its config and hands back the address it is given; no proxy runs.
package d.c.a;

public class g_2 {
    public final c_2 config;

    public g_2(c_2 config, Object unused) {
        this.config = config;
    }

    /**
     * The library's getProxyUrl gives a local proxy address instead, or the cached file once the
     * video is fully cached.
     */
    public String c(String url) {
        return url;
    }
}
