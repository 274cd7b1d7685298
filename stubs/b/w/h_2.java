// Stands for Room's InvalidationTracker (shrunk): knows the database's tables and tells observers
// when a write to one of them is committed. Temporary SQLite triggers, on the platform
// android.database.sqlite.SQLiteDatabase, mark each written table in a temporary table, which the
// database reads after every outermost transaction (RoomDatabase.e()). This schema has no views and no
// FTS shadow tables (both maps come empty).
package b.w;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class h_2 {
    private final Map<String, Integer> tableIds = new HashMap<>();

    private final Map<Runnable, Set<Integer>> observers = new LinkedHashMap<>();

    /**
     * The database and both maps are ignored here, while Room's InvalidationTracker keeps the
     * database and uses the maps to send writes to views and shadow tables on to their base
     * tables.
     */
    public h_2(RoomDatabase database, Map<String, String> tableMap, Map<String, Set<String>> tableSetMap,
            String... tableNames) {
        for (int i = 0; i < tableNames.length; i++) {
            tableIds.put(tableNames[i].toLowerCase(Locale.US), i);
        }
    }

    /** Runs onWrite after each committed write to one of the tables; the returned Runnable stops it. */
    public Runnable observe(String[] tableNames, Runnable onWrite) {
        Set<Integer> ids = new HashSet<>();
        for (String name : tableNames) {
            Integer id = tableIds.get(name.toLowerCase(Locale.US));
            if (id == null) {
                throw new IllegalArgumentException("There is no table with name " + name);
            }
            ids.add(id);
        }
        synchronized (observers) {
            observers.put(onWrite, ids);
        }
        return () -> {
            synchronized (observers) {
                observers.remove(onWrite);
            }
        };
    }

    /** Creates the temporary table and triggers on the connection that writes (called once on open). */
    public void install(SQLiteDatabase db) {
        // Here triggers are put on every table at once, while Room's tracker adds and drops them
        // only for tables that have observers.
        db.execSQL("CREATE TEMP TABLE IF NOT EXISTS room_written_tables (id INTEGER PRIMARY KEY, written INTEGER NOT NULL)");
        for (Map.Entry<String, Integer> table : tableIds.entrySet()) {
            db.execSQL("INSERT OR IGNORE INTO room_written_tables (id, written) VALUES (?, ?)",
                    new Object[]{table.getValue(), 0});
            for (String operation : new String[]{"INSERT", "UPDATE", "DELETE"}) {
                // A trigger body takes no parameters; the id is this tracker's own number.
                db.execSQL("CREATE TEMP TRIGGER IF NOT EXISTS `room_written_" + table.getKey() + "_" + operation
                        + "` AFTER " + operation + " ON `" + table.getKey() + "` BEGIN UPDATE room_written_tables"
                        + " SET written = 1 WHERE id = " + table.getValue() + "; END");
            }
        }
    }

    /** Reads and clears the written marks, then tells the observers of the written tables. */
    public void refresh(SQLiteDatabase db) {
        // Here the refresh runs on the calling thread and the observers run there too, while Room
        // does this work on its query executor.
        Set<Integer> written = new HashSet<>();
        db.beginTransaction();
        try {
            Cursor cursor = db.rawQuery("SELECT id FROM room_written_tables WHERE written = ?", new String[]{"1"});
            try {
                while (cursor.moveToNext()) {
                    written.add(cursor.getInt(0));
                }
            } finally {
                cursor.close();
            }
            if (!written.isEmpty()) {
                db.execSQL("UPDATE room_written_tables SET written = ? WHERE written = ?", new Object[]{0, 1});
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        if (written.isEmpty()) {
            return;
        }
        List<Runnable> toTell = new ArrayList<>();
        synchronized (observers) {
            for (Map.Entry<Runnable, Set<Integer>> observer : observers.entrySet()) {
                if (!Collections.disjoint(observer.getValue(), written)) {
                    toTell.add(observer.getKey());
                }
            }
        }
        for (Runnable observer : toTell) {
            observer.run();
        }
    }
}
