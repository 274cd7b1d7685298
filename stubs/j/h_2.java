// Stands for Okio's BufferedSource under its shrunk name (readString, inputStream). Hands on to the
// real okio.BufferedSource it wraps.
package j;

import okio.BufferedSource;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

public class h_2 implements Closeable {
    public final BufferedSource source;

    public h_2(BufferedSource source) {
        this.source = source;
    }

    public String a(Charset charset) throws IOException {
        return source.readString(charset);
    }

    public InputStream h() {
        return source.inputStream();
    }

    @Override
    public void close() throws IOException {
        source.close();
    }
}
