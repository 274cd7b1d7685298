// Stands for AndroidX SQLite's SupportSQLiteStatement (shrunk), as handed out by b.w.A.a()
// (SharedSQLiteStatement.acquire); binds through f_2 and runs through b.y.a.a.g_2, which hands on to
// the platform android.database.sqlite.SQLiteStatement.
package b.y.a;

/**
 * No execute methods are declared here, unlike SupportSQLiteStatement.
 */
public interface d_2 extends f_2 {
}
