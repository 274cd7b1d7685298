// Stands for the analytics SDK's agent under its shrunk name (version name, init, logEvent) and its
// builder. A plain stand-in that records what it is given; hands on to nothing.
package d.e.a;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class d_2 {
    public static String versionName;
    public static String apiKey;
    public static Context context;
    public static final List<String> eventNames = Collections.synchronizedList(new ArrayList<>());
    public static final List<Map<String, String>> eventParams =
            Collections.synchronizedList(new ArrayList<>());

    private d_2() {
    }

    public static void a(String version) {
        versionName = version;
    }

    /**
     * Kept in memory only; the analytics agent sends logged events to its service.
     */
    public static synchronized void a(String event, Map<String, String> params) {
        eventNames.add(event);
        eventParams.add(params);
    }

    /** Starts the agent with the builder's settings a..g, copied out one by one by the caller. */
    public static void a(boolean a, int b, long c, boolean d, boolean e, boolean f, List<Object> g,
                         Context appContext, String key) {
        // The builder settings a..g are dropped here, where the real agent applies them.
        context = appContext;
        apiKey = key;
    }

    public static final class a_2 {
        public boolean a = true;
        public int b = 5;
        public long c = 10000L;
        public boolean d = true;
        public boolean e = true;
        public boolean f = false;
        public List<Object> g = new ArrayList<>();
    }
}
