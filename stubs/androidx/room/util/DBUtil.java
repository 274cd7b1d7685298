// Stands for Room's DBUtil (real name): query(db, query, maybeCopy), handed on to the shrunk twin
// b.w.b.a_2.
package androidx.room.util;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import b.w.b.a_2;

public class DBUtil {
    public static Cursor query(RoomDatabase database, RoomSQLiteQuery query, boolean maybeCopy) {
        return a_2.a(database, query, maybeCopy);
    }
}
