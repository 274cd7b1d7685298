// Stands for Room's EntityDeletionOrUpdateAdapter (real name): the project writes createQuery and
// bind; the update/delete is the shrunk twin b.w.c_2's, which it extends (c() and a(statement,
// entity) hand on to createQuery and bind).
package androidx.room;

import androidx.sqlite.db.SupportSQLiteStatement;

import b.w.c_2;

public abstract class EntityDeletionOrUpdateAdapter<T> extends c_2<T> {
    public EntityDeletionOrUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    public abstract String createQuery();

    public abstract void bind(SupportSQLiteStatement statement, T entity);

    @Override
    public String c() {
        return createQuery();
    }

    @Override
    public void a(b.y.a.f_2 statement, T entity) {
        bind((SupportSQLiteStatement) statement, entity);
    }
}
