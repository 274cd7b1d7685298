// Stands for AndroidX SQLite's FrameworkSQLiteDatabase (shrunk): field b is the platform
// android.database.sqlite.SQLiteDatabase all work is handed on to; b(sql) runs a query.
package b.y.a.a;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class b_2 implements b.y.a.b_2 {
    public final SQLiteDatabase b;

    public b_2(SQLiteDatabase database) {
        this.b = database;
    }

    public Cursor b(String sql) {
        return b.rawQuery(sql, null);
    }
}
