// Stands for Room's RoomSQLiteQuery (real name): acquire, bindNull, bindString, getSql and the
// shrunk b() = release, all handed on to the shrunk twin b.w.u, which it extends.
package androidx.room;

import b.w.u;

public class RoomSQLiteQuery extends u {
    public RoomSQLiteQuery(String sql, int argumentCount) {
        super(sql, argumentCount);
    }

    public static RoomSQLiteQuery acquire(String sql, int argumentCount) {
        // A new query every time here, where Room hands out released queries from a shared pool.
        return new RoomSQLiteQuery(sql, argumentCount);
    }

    public void bindNull(int index) {
        a(index);
    }

    public void bindString(int index, String value) {
        a(index, value);
    }

    public String getSql() {
        return b;
    }
}
