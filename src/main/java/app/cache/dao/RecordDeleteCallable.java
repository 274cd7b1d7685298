/*
 * Deletes one RecordInfo row by id through the dao's shared delete statement, with database.c()
 * called before and database.e() after.
 */
package app.cache.dao;

import b.y.a.a.g_2;
import b.y.a.d_2;

import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public class RecordDeleteCallable implements Callable {
    public final RecordDaoImpl dao;

    public final long id;

    public RecordDeleteCallable(RecordDaoImpl dao, long id) {
        this.dao = dao;
        this.id = id;
    }

    @Override
    public Object call() {
        final d_2 stmt = dao.deleteStatement.a();
        int _argIndex = 1;
        stmt.a(_argIndex, id);

        dao.database.c();
        final g_2 ps = (g_2) stmt;

        try {
            ps.b();
            // m() is reached only if ps.b() returns normally; on an exception e() still runs in
            // finally without it.
            dao.database.m();
            return null;
        } finally {
            dao.database.e();
            final b.w.A deleteStatement = dao.deleteStatement;
            // Runs after e() on every path, and only when stmt is the same object as the adapter's
            // field c.
            if (stmt == deleteStatement.c) {
                deleteStatement.a.set(false);
            }
        }
    }
}
