// Stands for Room's SharedSQLiteStatement (shrunk): c() = createQuery, a() = acquire, a(statement) =
// release; field c is the shared statement and field a its in-use flag (the project releases by
// clearing it). The real-named androidx.room.SharedSQLiteStatement and the adapters b.w.c_2 and
// b.w.d_2 extend it. Statements are compiled on the platform android.database.sqlite.SQLiteDatabase
// of the RoomDatabase (b.y.a.a.g_2).
package b.w;

import androidx.room.RoomDatabase;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class A {
    public final AtomicBoolean a = new AtomicBoolean(false);

    public volatile b.y.a.d_2 c;

    final RoomDatabase database;

    public A(RoomDatabase database) {
        this.database = database;
    }

    public abstract String c();

    /** Hands out the shared statement, or a fresh one while the shared one is in use. */
    public b.y.a.d_2 a() {
        // There is no main-thread check here, unlike SharedSQLiteStatement.acquire, which first
        // calls assertNotMainThread on the database.
        if (!a.compareAndSet(false, true)) {
            return database.compileStatement(c());
        }
        if (c == null) {
            c = database.compileStatement(c());
        }
        return c;
    }

    public void a(b.y.a.f_2 statement) {
        if (statement == c) {
            a.set(false);
        }
    }
}
