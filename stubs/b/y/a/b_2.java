// Stands for AndroidX SQLite's SupportSQLiteDatabase (shrunk). Its one implementation,
// b.y.a.a.b_2, hands on to the platform android.database.sqlite.SQLiteDatabase.
package b.y.a;

/**
 * This interface declares nothing, while SupportSQLiteDatabase declares query, execSQL and
 * transaction methods.
 */
public interface b_2 {
}
