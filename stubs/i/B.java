// Stands for OkHttp's OkHttpClient under its shrunk name (newCall). Hands on to the real
// okhttp3.OkHttpClient it wraps.
package i;

import okhttp3.OkHttpClient;

public class B {
    public final OkHttpClient client;

    public B(OkHttpClient client) {
        this.client = client;
    }

    public e_2 a(F request) {
        return new E(client.newCall(request.request));
    }
}
