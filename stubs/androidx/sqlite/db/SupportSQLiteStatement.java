// Stands for AndroidX SQLite's SupportSQLiteStatement (real name), the statement an
// EntityInsertionAdapter/EntityDeletionOrUpdateAdapter binds; implemented by b.y.a.a.g_2, which hands
// on to the platform android.database.sqlite.SQLiteStatement.
package androidx.sqlite.db;

/**
 * Binds only null, string and long here, while the AndroidX interface also binds doubles and blobs
 * and executes.
 */
public interface SupportSQLiteStatement {
    void bindNull(int index);

    void bindString(int index, String value);

    void bindLong(int index, long value);
}
