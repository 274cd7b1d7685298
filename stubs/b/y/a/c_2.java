// Stands for AndroidX SQLite's SupportSQLiteOpenHelper (shrunk), made by b.y.a.a.e_2, which hands
// on to the platform android.database.sqlite.SQLiteOpenHelper; nested b_2 = its Configuration.
package b.y.a;

import android.content.Context;

public interface c_2 {
    b.y.a.b_2 getWritableDatabase();

    void setWriteAheadLoggingEnabled(boolean enabled);

    /** The database file name and the Room callback (b.w.t) that builds and checks the schema. */
    class b_2 {
        public final Context context;
        public final String name;
        public final b.w.t callback;

        public b_2(Context context, String name, b.w.t callback) {
            this.context = context;
            this.name = name;
            this.callback = callback;
        }
    }
}
