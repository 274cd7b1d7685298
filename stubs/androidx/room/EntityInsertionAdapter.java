// Stands for Room's EntityInsertionAdapter (real name): the project writes createQuery and bind;
// the inserts are the shrunk twin b.w.d_2's, which it extends (c() and a(statement, entity) hand on
// to createQuery and bind).
package androidx.room;

import androidx.sqlite.db.SupportSQLiteStatement;

import b.w.d_2;

public abstract class EntityInsertionAdapter<T> extends d_2<T> {
    public EntityInsertionAdapter(RoomDatabase database) {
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
