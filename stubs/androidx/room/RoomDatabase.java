// Stands for Room's RoomDatabase (real name, called with shrunk members): b(configuration) = init,
// a(configuration) = createOpenHelper and d() = createInvalidationTracker (both written by the
// project), b() = assertNotSuspendingTransaction, c() / m() / e() = begin / setSuccessful / end
// transaction, a(body) and runInTransaction(body). The shrunk twin b.w.s extends it. Hands on to the
// platform android.database.sqlite.SQLiteDatabase, opened on first use through the open helper, and
// tells the invalidation tracker b.w.h_2 after every outermost transaction.
package androidx.room;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;

import b.w.a_2;
import b.w.h_2;
import b.w.s;
import b.w.u;
import b.y.a.a.g_2;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public abstract class RoomDatabase {
    private b.y.a.c_2 openHelper;

    private SQLiteDatabase sqlite;

    h_2 tracker;

    Executor queryExecutor;

    Executor transactionExecutor;

    public abstract b.y.a.c_2 a(a_2 configuration);

    public abstract h_2 d();

    public void b(a_2 configuration) {
        openHelper = a(configuration);
        openHelper.setWriteAheadLoggingEnabled(configuration.journalMode == s.b_2.WRITE_AHEAD_LOGGING);
        tracker = d();
        queryExecutor = configuration.queryExecutor;
        transactionExecutor = configuration.transactionExecutor;
    }

    private synchronized SQLiteDatabase sqlite() {
        if (sqlite == null) {
            sqlite = ((b.y.a.a.b_2) openHelper.getWritableDatabase()).b;
            tracker.install(sqlite);
        }
        return sqlite;
    }

    /** Java callers never suspend, so there is no suspending transaction to find. */
    public void b() {
    }

    /**
     * No main-thread check is made here or in query, unlike Room, whose beginTransaction and query
     * throw IllegalStateException on the main thread unless main-thread queries were allowed.
     */
    public void c() {
        sqlite().beginTransaction();
    }

    public void m() {
        sqlite().setTransactionSuccessful();
    }

    public void e() {
        SQLiteDatabase db = sqlite();
        db.endTransaction();
        if (!db.inTransaction()) {
            tracker.refresh(db);
        }
    }

    public void a(Runnable body) {
        runInTransaction(body);
    }

    public void runInTransaction(Runnable body) {
        c();
        try {
            body.run();
            m();
        } finally {
            e();
        }
    }

    public <V> V runInTransaction(Callable<V> body) {
        c();
        try {
            V result = body.call();
            m();
            return result;
        } catch (RuntimeException ex) {
            throw ex;
        } catch (Exception ex) {
            // A checked exception comes out wrapped in a RuntimeException here, while Room
            // rethrows the checked exception itself.
            throw new RuntimeException(ex);
        } finally {
            e();
        }
    }

    public Cursor query(u query) {
        return sqlite().rawQueryWithFactory((db, driver, editTable, program) -> {
            query.bindTo(program);
            return new SQLiteCursor(driver, editTable, program);
        }, query.b, null, null);
    }

    public g_2 compileStatement(String sql) {
        return new g_2(sqlite().compileStatement(sql));
    }
}
