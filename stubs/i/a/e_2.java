// Stands for OkHttp's internal Util under its shrunk name (UTF-8, BOM-aware charset, closeQuietly).
// Hands on to the real okhttp3.internal.Util.
package i.a;

import okhttp3.internal.Util;

import java.io.Closeable;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class e_2 {
    public static final Charset i_3 = StandardCharsets.UTF_8;

    private e_2() {
    }

    public static Charset a(j.h_2 source, Charset charset) throws IOException {
        return Util.readBomAsCharset(source.source, charset);
    }

    public static void a(Closeable closeable) {
        Util.closeQuietly(closeable);
    }
}
