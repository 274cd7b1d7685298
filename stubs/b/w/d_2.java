// Stands for Room's EntityInsertionAdapter (shrunk): c() = createQuery and a(statement, entity) =
// bind, written by the project; a(entity) = insert, insertAndReturnId and insert(entities) run the
// shared statement of b.w.A, handed on to the platform SQLiteStatement.executeInsert (b.y.a.a.g_2).
// The real-named androidx.room.EntityInsertionAdapter extends it.
package b.w;

import androidx.room.RoomDatabase;

import b.y.a.a.g_2;

public abstract class d_2<T> extends A {
    public d_2(RoomDatabase database) {
        super(database);
    }

    public abstract void a(b.y.a.f_2 statement, T entity);

    public void a(T entity) {
        insertAndReturnId(entity);
    }

    public long insertAndReturnId(T entity) {
        b.y.a.d_2 statement = a();
        try {
            a(statement, entity);
            return ((g_2) statement).executeInsert();
        } finally {
            a(statement);
        }
    }

    public void insert(Iterable<? extends T> entities) {
        b.y.a.d_2 statement = a();
        try {
            for (T entity : entities) {
                a(statement, entity);
                ((g_2) statement).executeInsert();
            }
        } finally {
            a(statement);
        }
    }
}
