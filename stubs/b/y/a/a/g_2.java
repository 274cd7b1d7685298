// Stands for AndroidX SQLite's FrameworkSQLiteStatement (shrunk): the binds (shrunk a(..) and the
// real bindNull/bindString/bindLong), b() = executeUpdateDelete and executeInsert, handed on to the
// platform android.database.sqlite.SQLiteStatement.
package b.y.a.a;

import android.database.sqlite.SQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

public class g_2 implements b.y.a.d_2, SupportSQLiteStatement {
    private final SQLiteStatement statement;

    public g_2(SQLiteStatement statement) {
        this.statement = statement;
    }

    @Override
    public void a(int index) {
        statement.bindNull(index);
    }

    @Override
    public void a(int index, String value) {
        statement.bindString(index, value);
    }

    @Override
    public void a(int index, long value) {
        statement.bindLong(index, value);
    }

    @Override
    public void bindNull(int index) {
        a(index);
    }

    @Override
    public void bindString(int index, String value) {
        a(index, value);
    }

    @Override
    public void bindLong(int index, long value) {
        a(index, value);
    }

    public int b() {
        return statement.executeUpdateDelete();
    }

    public long executeInsert() {
        return statement.executeInsert();
    }
}
