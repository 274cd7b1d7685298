// Stands for OkHttp's Call interface under its shrunk name (execute). Implemented by i.E, which
// hands on to a real okhttp3.Call.
package i;

import java.io.IOException;

public interface e_2 {
    I a() throws IOException;
}
