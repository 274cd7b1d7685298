// Stands for the social SDK's entry point under its shrunk name (application id, sdkInitialize).
// A plain stand-in that records what it is given; hands on to nothing.
package d.d;

import android.content.Context;

public class o {
    public static String d_4;
    public static Context initialized;

    public static void c(Context context) {
        initialized = context;
    }
}
