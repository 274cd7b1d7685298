// Stands for OkHttp's Response under its shrunk name (field g = body). Hands on to the real
// okhttp3.Response whose body it wraps.
package i;

import okhttp3.Response;

public class I {
    public final K g;

    public I(Response response) {
        this.g = new K(response.body());
    }
}
