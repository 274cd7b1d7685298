// Stands for Gson's Gson under its shrunk name (fromJson). Hands on to the real com.google.gson.Gson;
// the real library's parse errors come out as d.g.c.y, the name the app catches.
package d.g.c;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.Reader;
import java.lang.reflect.Type;

public class p {
    private final Gson gson = new Gson();

    public <T> T a(Reader json, Type type) {
        try {
            return gson.fromJson(json, type);
        } catch (JsonParseException e) {
            throw y.of(e);
        }
    }

    public <T> T a(String json, Type type) {
        try {
            return gson.fromJson(json, type);
        } catch (JsonParseException e) {
            throw y.of(e);
        }
    }

    public <T> T a(d.g.c.d.b_2 reader, Class<T> type) {
        try {
            return gson.fromJson(reader, type);
        } catch (JsonParseException e) {
            throw y.of(e);
        }
    }
}
