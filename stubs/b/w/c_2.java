// Stands for Room's EntityDeletionOrUpdateAdapter (shrunk): c() = createQuery and a(statement,
// entity) = bind; a(entity) = handle runs the shared statement of b.w.A and gives the number of rows
// changed, handed on to the platform SQLiteStatement.executeUpdateDelete (b.y.a.a.g_2). The
// real-named androidx.room.EntityDeletionOrUpdateAdapter extends it.
package b.w;

import androidx.room.RoomDatabase;

import b.y.a.a.g_2;

public abstract class c_2<T> extends A {
    public c_2(RoomDatabase database) {
        super(database);
    }

    public abstract void a(b.y.a.f_2 statement, T entity);

    public int a(T entity) {
        b.y.a.d_2 statement = a();
        try {
            a(statement, entity);
            return ((g_2) statement).b();
        } finally {
            a(statement);
        }
    }
}
