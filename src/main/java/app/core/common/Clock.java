/*
 * Two time sources: wall-clock time and time since boot, the latter suited to measuring intervals.
 */
package app.core.common;

import android.os.SystemClock;

public class Clock {
    public long wallClockMillis() {
        return System.currentTimeMillis();
    }

    public long elapsedMillis() {
        return SystemClock.elapsedRealtime();
    }
}
