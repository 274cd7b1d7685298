/*
 * Static wrappers over android.util.Log, gated by a compile-time level: error needs at least 1,
 * warn 2 and debug 4.
 */
package app.core.common;

import android.util.Log;

public class Logger {
    // A message is written only when LOG_LEVEL reaches the threshold of its method
    public static final int LOG_LEVEL = 0;

    public static void debug(String tag, String msg) {
        if (LOG_LEVEL >= 4) {
            Log.d(tag, msg);
        }
    }

    public static void warn(String tag, String msg) {
        if (LOG_LEVEL >= 2) {
            Log.w(tag, msg);
        }
    }

    public static void warn(String tag, String msg, Throwable tr) {
        if (LOG_LEVEL >= 2) {
            Log.w(tag, msg, tr);
        }
    }

    public static void debug(String tag, String msg, Throwable tr) {
        if (LOG_LEVEL >= 4) {
            Log.d(tag, msg, tr);
        }
    }

    public static void error(String tag, String msg, Throwable tr) {
        if (LOG_LEVEL >= 1) {
            Log.e(tag, msg, tr);
        }
    }
}
