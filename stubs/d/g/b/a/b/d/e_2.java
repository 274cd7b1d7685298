// Stands for a helper class the shrinker merged from several libraries: Dagger's Preconditions
// (checkNotNull), a pad index, Gson's JsonReader.skipValue and the packs screen's navigation
// directions. Hands on to com.google.gson.stream.JsonReader and b.u.a_2.
package d.g.b.a.b.d;

import com.brarato.mixdj.R;
import com.brarato.mixdj.pojos.Page;
import com.google.gson.stream.JsonReader;

import java.io.IOException;

public final class e_2 {
    private e_2() {
    }

    public static <T> T a(T instance, String message) {
        if (instance == null) {
            throw new NullPointerException(message);
        }
        return instance;
    }

    /** Index of a pad among the 24: page A holds 0..11, page B 12..23. */
    public static int a(Page page, int pad) {
        return page.ordinal() * 12 + pad;
    }

    public static void a(JsonReader in) throws IOException {
        in.skipValue();
    }

    /** From the packs screen to the pad screen. */
    public static b.u.o a() {
        return new b.u.a_2(R.id.id003a);
    }
}
