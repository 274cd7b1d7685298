// Stands for OkHttp's MediaType under its shrunk name (field d_4 = charset name). Hands on to the
// real okhttp3.MediaType it wraps.
package i;

import okhttp3.MediaType;

public class z {
    public final MediaType type;
    public final String d_4;

    public z(MediaType type) {
        this.type = type;
        this.d_4 = type.parameter("charset");
    }
}
