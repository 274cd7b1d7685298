// Stands for Room's DBUtil (shrunk): a(db, query, maybeCopy) = query, handed on to
// RoomDatabase.query (the platform SQLiteDatabase). Every caller passes maybeCopy = false, so the
// cursor is never copied.
package b.w.b;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import b.w.u;

public class a_2 {
    public static Cursor a(RoomDatabase database, u query, boolean maybeCopy) {
        return database.query(query);
    }
}
