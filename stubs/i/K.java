// Stands for OkHttp's ResponseBody under its shrunk name (contentLength, contentType, source).
// Hands on to the real okhttp3.ResponseBody it wraps.
package i;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import java.io.Closeable;

public class K implements Closeable {
    public final ResponseBody body;

    public K(ResponseBody body) {
        this.body = body;
    }

    public long i() {
        return body.contentLength();
    }

    public z j() {
        MediaType type = body.contentType();
        return type != null ? new z(type) : null;
    }

    public j.h_2 k() {
        return new j.h_2(body.source());
    }

    @Override
    public void close() {
        body.close();
    }
}
