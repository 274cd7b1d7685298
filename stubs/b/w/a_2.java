// Stands for Room's DatabaseConfiguration (shrunk): a = the open helper factory, b = the Context,
// c = the database file name, plus the journal mode and the executors the database hands its
// reactive queries to. The other settings take no part here: the schema has one version, no
// migrations and no callbacks.
package b.w;

import android.content.Context;

import b.y.a.a.e_2;

import java.util.concurrent.Executor;

public class a_2 {
    public final e_2 a;
    public final Context b;
    public final String c;
    public final s.b_2 journalMode;
    public final Executor queryExecutor;
    public final Executor transactionExecutor;

    public a_2(Context context, String name, e_2 factory, s.c_2 migrations, Object callbacks,
            boolean allowMainThreadQueries, s.b_2 journalMode, Executor queryExecutor,
            Executor transactionExecutor, boolean multiInstanceInvalidation, boolean requireMigration,
            boolean allowDestructiveMigrationOnDowngrade, Object migrationNotRequiredFrom) {
        // Migrations, callbacks, allowMainThreadQueries, multi-instance invalidation and the
        // migration flags are dropped here, while DatabaseConfiguration keeps each in a field.
        this.a = factory;
        this.b = context;
        this.c = name;
        this.journalMode = journalMode;
        this.queryExecutor = queryExecutor;
        this.transactionExecutor = transactionExecutor;
    }
}
