/*
 * Renames one RecordInfo row. It binds the new name and id to the dao's shared update statement
 * and executes it between database.c() and database.e().
 */
package app.cache.dao;

import b.y.a.a.g_2;
import b.y.a.d_2;

import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public class RecordNameUpdateCallable implements Callable {
    public final RecordDaoImpl dao;

    public final String name;

    public final long id;

    public RecordNameUpdateCallable(RecordDaoImpl dao, String name, long id) {
        this.dao = dao;
        this.name = name;
        this.id = id;
    }

    @Override
    public Object call() {
        final d_2 stmt = dao.nameUpdateStatement.a();
        int _argIndex = 1;
        if (name == null) {
            stmt.a(_argIndex);
        } else {
            stmt.a(_argIndex, name);
        }

        // Placeholder 1 is the SET name and 2 is the WHERE id, so name must be bound first.
        _argIndex = 2;
        stmt.a(_argIndex, id);

        dao.database.c();
        final g_2 ps = (g_2) stmt;

        try {
            ps.b();
            // Reached only if ps.b() returns normally.
            dao.database.m();
            return null;
        } finally {
            dao.database.e();
            final b.w.A nameUpdateStatement = dao.nameUpdateStatement;
            // Runs on every path after e(), and only when stmt is the adapter's own field c.
            if (stmt == nameUpdateStatement.c) {
                nameUpdateStatement.a.set(false);
            }
        }
    }
}
