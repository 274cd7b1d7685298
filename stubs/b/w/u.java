// Stands for Room's RoomSQLiteQuery (shrunk): a(sql, count) = acquire, a(i) / a(i, s) / a(i, v) =
// bindNull / bindString / bindLong, b() = release, field b = the SQL. The real-named
// androidx.room.RoomSQLiteQuery extends it. Run by RoomDatabase.query, which binds the arguments
// (bindTo) into the platform android.database.sqlite.SQLiteQuery.
package b.w;

import android.database.sqlite.SQLiteProgram;

public class u {
    public final String b;

    private final Object[] arguments;

    public u(String sql, int argumentCount) {
        this.b = sql;
        this.arguments = new Object[argumentCount];
    }

    public static u a(String sql, int argumentCount) {
        return new u(sql, argumentCount);
    }

    public void a(int index) {
        arguments[index - 1] = null;
    }

    public void a(int index, String value) {
        arguments[index - 1] = value;
    }

    public void a(int index, long value) {
        arguments[index - 1] = value;
    }

    /** Every query is allocated fresh, so there is no pool to hand it back to. */
    public void b() {
    }

    /**
     * Only null, long and string values are bound here, while Room's bindTo also binds doubles and
     * blobs.
     */
    public void bindTo(SQLiteProgram program) {
        for (int i = 0; i < arguments.length; i++) {
            Object value = arguments[i];
            if (value == null) {
                program.bindNull(i + 1);
            } else if (value instanceof Long) {
                program.bindLong(i + 1, (Long) value);
            } else {
                program.bindString(i + 1, (String) value);
            }
        }
    }
}
