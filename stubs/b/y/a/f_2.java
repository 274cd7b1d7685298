// Stands for AndroidX SQLite's SupportSQLiteProgram (shrunk), the bind side of a compiled statement:
// a(i) = bindNull, a(i, s) = bindString, a(i, v) = bindLong. Implemented by b.y.a.a.g_2, which hands
// on to the platform android.database.sqlite.SQLiteStatement.
package b.y.a;

/**
 * There is no bindDouble, bindBlob or clearBindings here.
 */
public interface f_2 {
    void a(int index);

    void a(int index, String value);

    void a(int index, long value);
}
