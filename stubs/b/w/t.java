// Stands for Room's RoomOpenHelper (shrunk): the callback of the platform open helper made by
// b.y.a.a.e_2. On first open it has its delegate a_2 (the project's AppDatabaseCallback) create the
// tables, which also writes the schema identity hash into room_master_table, and check them; on every
// open it checks that hash. Nested a_2 = RoomOpenHelper.Delegate. Hands on to the platform
// android.database.sqlite.SQLiteDatabase (through b.y.a.a.b_2).
package b.w;

import android.database.Cursor;

public class t {
    private final a_2 delegate;
    private final String identityHash;
    private final String legacyHash;

    public t(b.w.a_2 configuration, a_2 delegate, String identityHash, String legacyHash) {
        this.delegate = delegate;
        this.identityHash = identityHash;
        this.legacyHash = legacyHash;
    }

    public int version() {
        return delegate.version;
    }

    public void onCreate(b.y.a.b_2 db) {
        delegate.a(db);
        delegate.e(db);
        delegate.c(db);
    }

    /**
     * Room's onOpen also calls the delegate's onOpen, and if room_master_table is missing it
     * validates the schema and writes the hash; here a missing table makes the query throw.
     */
    public void onOpen(b.y.a.b_2 db) {
        String found = null;
        Cursor cursor = ((b.y.a.a.b_2) db).b.rawQuery("SELECT identity_hash FROM room_master_table WHERE id = ?",
                new String[]{"42"});
        try {
            if (cursor.moveToFirst()) {
                found = cursor.getString(0);
            }
        } finally {
            cursor.close();
        }
        if (!identityHash.equals(found) && !legacyHash.equals(found)) {
            throw new IllegalStateException("The database schema identity hash is " + found + ", expected "
                    + identityHash + ": the schema changed without a new version.");
        }
    }

    /**
     * This always throws, while Room's onUpgrade first looks for migrations and can fall back to a
     * destructive rebuild.
     */
    public void onUpgrade(b.y.a.b_2 db, int oldVersion, int newVersion) {
        throw new IllegalStateException("A migration from " + oldVersion + " to " + newVersion
                + " is needed, but none is given.");
    }

    /** a = create all tables, b = drop all tables, c = on create, d = drop the FTS sync triggers, e = check the tables. */
    public abstract static class a_2 {
        final int version;

        public a_2(int version) {
            this.version = version;
        }

        public abstract void a(b.y.a.b_2 db);

        public abstract void b(b.y.a.b_2 db);

        public abstract void c(b.y.a.b_2 db);

        public abstract void d(b.y.a.b_2 db);

        public abstract void e(b.y.a.b_2 db);
    }
}
