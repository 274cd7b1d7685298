// Stands for Room's SharedSQLiteStatement (real name): the project writes createQuery; everything
// else is the shrunk twin b.w.A, which it extends (c() hands on to createQuery).
package androidx.room;

import b.w.A;

public abstract class SharedSQLiteStatement extends A {
    public SharedSQLiteStatement(RoomDatabase database) {
        super(database);
    }

    public abstract String createQuery();

    @Override
    public String c() {
        return createQuery();
    }
}
