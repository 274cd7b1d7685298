// Stands for AndroidX SQLite's FrameworkSQLiteOpenHelperFactory (shrunk): a(configuration) = create,
// handing on to the platform android.database.sqlite.SQLiteOpenHelper, whose open events go to the
// Room callback b.w.t of the configuration.
package b.y.a.a;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class e_2 {
    public b.y.a.c_2 a(b.y.a.c_2.b_2 configuration) {
        final b.w.t callback = configuration.callback;
        // Downgrades are left to the platform helper's onDowngrade, which throws, while Room's
        // helper passes them to the callback.
        final SQLiteOpenHelper helper = new SQLiteOpenHelper(configuration.context, configuration.name, null,
                callback.version()) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                callback.onCreate(new b.y.a.a.b_2(db));
            }

            @Override
            public void onOpen(SQLiteDatabase db) {
                callback.onOpen(new b.y.a.a.b_2(db));
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                callback.onUpgrade(new b.y.a.a.b_2(db), oldVersion, newVersion);
            }
        };
        return new b.y.a.c_2() {
            @Override
            public b.y.a.b_2 getWritableDatabase() {
                return new b.y.a.a.b_2(helper.getWritableDatabase());
            }

            @Override
            public void setWriteAheadLoggingEnabled(boolean enabled) {
                helper.setWriteAheadLoggingEnabled(enabled);
            }
        };
    }
}
