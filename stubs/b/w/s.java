// Stands for Room's RoomDatabase (shrunk twin, the base of the project's AppDatabase). The work is
// in androidx.room.RoomDatabase, which it extends. Nested b_2 = JournalMode (a(context) = resolve),
// c_2 = MigrationContainer (this schema has none).
package b.w;

import android.app.ActivityManager;
import android.content.Context;

import androidx.room.RoomDatabase;

public abstract class s extends RoomDatabase {
    public enum b_2 {
        AUTOMATIC, TRUNCATE, WRITE_AHEAD_LOGGING;

        /** AUTOMATIC becomes write-ahead logging, except on low-RAM devices. */
        public b_2 a(Context context) {
            if (this != AUTOMATIC) {
                return this;
            }
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            return manager != null && !manager.isLowRamDevice() ? WRITE_AHEAD_LOGGING : TRUNCATE;
        }
    }

    /**
     * This class is empty here, while Room's MigrationContainer holds the added migrations and
     * finds a path of them between two versions.
     */
    public static class c_2 {
    }
}
