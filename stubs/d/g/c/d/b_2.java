// Stands for Gson's JsonReader under its shrunk name. Hands on to the real
// com.google.gson.stream.JsonReader, which it extends.
package d.g.c.d;

import com.google.gson.stream.JsonReader;

import java.io.Reader;

public class b_2 extends JsonReader {
    public b_2(Reader in) {
        super(in);
    }
}
