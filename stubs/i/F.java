// Stands for OkHttp's Request and its Builder under their shrunk names. Hands on to the real
// okhttp3.Request and okhttp3.Request.Builder.
package i;

import okhttp3.Request;

public class F {
    public final Request request;

    F(Request request) {
        this.request = request;
    }

    public static class a_2 {
        private final Request.Builder builder = new Request.Builder();

        public a_2 a(String url) {
            builder.url(url);
            return this;
        }

        public F a() {
            return new F(builder.build());
        }
    }
}
