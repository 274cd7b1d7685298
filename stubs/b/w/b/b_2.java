// Stands for Room's TableInfo (shrunk): a table's columns, foreign keys and indices, either as the
// project expects them or as a(db, table) = read finds them in SQLite (through the platform
// android.database.sqlite.SQLiteDatabase of b.y.a.a.b_2); equals compares the two. Nested a_2 =
// Column, b_3 = ForeignKey, d_2 = Index.
package b.w.b;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class b_2 {
    public final String name;
    public final Map<String, a_2> columns;
    public final Set<b_3> foreignKeys;
    public final Set<d_2> indices;

    public b_2(String name, Map<String, a_2> columns, Set<b_3> foreignKeys, Set<d_2> indices) {
        this.name = name;
        this.columns = columns;
        this.foreignKeys = foreignKeys;
        this.indices = indices;
    }

    public static b_2 a(b.y.a.b_2 db, String tableName) {
        SQLiteDatabase sqlite = ((b.y.a.a.b_2) db).b;
        String[] table = {tableName};

        Map<String, a_2> columns = new HashMap<>();
        Cursor cursor = sqlite.rawQuery("SELECT name, type, \"notnull\", pk FROM pragma_table_info(?)", table);
        try {
            while (cursor.moveToNext()) {
                columns.put(cursor.getString(0),
                        new a_2(cursor.getString(0), cursor.getString(1), cursor.getInt(2) != 0, cursor.getInt(3)));
            }
        } finally {
            cursor.close();
        }

        Map<Integer, b_3> foreignKeys = new LinkedHashMap<>();
        cursor = sqlite.rawQuery("SELECT id, \"table\", on_delete, on_update, \"from\", \"to\""
                + " FROM pragma_foreign_key_list(?) ORDER BY id, seq", table);
        try {
            while (cursor.moveToNext()) {
                b_3 foreignKey = foreignKeys.get(cursor.getInt(0));
                if (foreignKey == null) {
                    foreignKey = new b_3(cursor.getString(1), cursor.getString(2), cursor.getString(3),
                            new ArrayList<>(), new ArrayList<>());
                    foreignKeys.put(cursor.getInt(0), foreignKey);
                }
                foreignKey.columns.add(cursor.getString(4));
                foreignKey.referenceColumns.add(cursor.getString(5));
            }
        } finally {
            cursor.close();
        }

        // Only the indices made by CREATE INDEX (origin "c"), not those SQLite makes for keys.
        Set<d_2> indices = new HashSet<>();
        cursor = sqlite.rawQuery("SELECT name, \"unique\" FROM pragma_index_list(?) WHERE origin = ?",
                new String[]{tableName, "c"});
        try {
            while (cursor.moveToNext()) {
                List<String> indexColumns = new ArrayList<>();
                Cursor columnCursor = sqlite.rawQuery("SELECT name FROM pragma_index_info(?) ORDER BY seqno",
                        new String[]{cursor.getString(0)});
                try {
                    while (columnCursor.moveToNext()) {
                        indexColumns.add(columnCursor.getString(0));
                    }
                } finally {
                    columnCursor.close();
                }
                indices.add(new d_2(cursor.getString(0), cursor.getInt(1) != 0, indexColumns));
            }
        } finally {
            cursor.close();
        }
        return new b_2(tableName, columns, new HashSet<>(foreignKeys.values()), indices);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof b_2)) {
            return false;
        }
        b_2 other = (b_2) o;
        // All four parts must match, while Room's equals counts the tables as equal when either
        // side has no indices read.
        return name.equals(other.name) && columns.equals(other.columns) && foreignKeys.equals(other.foreignKeys)
                && indices.equals(other.indices);
    }

    @Override
    public int hashCode() {
        // Indices are part of the hash here, while Room's hashCode leaves them out.
        return Objects.hash(name, columns, foreignKeys, indices);
    }

    @Override
    public String toString() {
        return "TableInfo{name='" + name + "', columns=" + columns + ", foreignKeys=" + foreignKeys
                + ", indices=" + indices + "}";
    }

    public static class a_2 {
        public final String name;
        public final String type;
        public final boolean notNull;
        public final int primaryKeyPosition;

        public a_2(String name, String type, boolean notNull, int primaryKeyPosition) {
            this.name = name;
            // Here the declared type is stored upper-cased and compared as text. Room's Column
            // keeps the type as declared and compares the affinity it derives from it, so INT and
            // INTEGER match there but not here.
            this.type = type == null ? "" : type.toUpperCase(Locale.US);
            this.notNull = notNull;
            this.primaryKeyPosition = primaryKeyPosition;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof a_2)) {
                return false;
            }
            a_2 other = (a_2) o;
            return name.equals(other.name) && type.equals(other.type) && notNull == other.notNull
                    && primaryKeyPosition == other.primaryKeyPosition;
        }

        @Override
        public int hashCode() {
            return Objects.hash(name, type, notNull, primaryKeyPosition);
        }

        @Override
        public String toString() {
            return "Column{name='" + name + "', type='" + type + "', notNull=" + notNull
                    + ", primaryKeyPosition=" + primaryKeyPosition + "}";
        }
    }

    public static class b_3 {
        public final String referenceTable;
        public final String onDelete;
        public final String onUpdate;
        public final List<String> columns;
        public final List<String> referenceColumns;

        public b_3(String referenceTable, String onDelete, String onUpdate, List<String> columns,
                List<String> referenceColumns) {
            this.referenceTable = referenceTable;
            this.onDelete = onDelete;
            this.onUpdate = onUpdate;
            this.columns = columns;
            this.referenceColumns = referenceColumns;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof b_3)) {
                return false;
            }
            b_3 other = (b_3) o;
            return referenceTable.equals(other.referenceTable) && onDelete.equals(other.onDelete)
                    && onUpdate.equals(other.onUpdate) && columns.equals(other.columns)
                    && referenceColumns.equals(other.referenceColumns);
        }

        @Override
        public int hashCode() {
            return Objects.hash(referenceTable, onDelete, onUpdate, columns, referenceColumns);
        }

        @Override
        public String toString() {
            return "ForeignKey{referenceTable='" + referenceTable + "', onDelete='" + onDelete + "', onUpdate='"
                    + onUpdate + "', columns=" + columns + ", referenceColumns=" + referenceColumns + "}";
        }
    }

    public static class d_2 {
        public final String name;
        public final boolean unique;
        public final List<String> columns;

        public d_2(String name, boolean unique, List<String> columns) {
            this.name = name;
            this.unique = unique;
            this.columns = columns;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof d_2)) {
                return false;
            }
            d_2 other = (d_2) o;
            // Names must match exactly here. Room's Index treats any two names that start with
            // index_ as equal, so there only uniqueness and columns decide.
            return name.equals(other.name) && unique == other.unique && columns.equals(other.columns);
        }

        @Override
        public int hashCode() {
            return Objects.hash(name, unique, columns);
        }

        @Override
        public String toString() {
            return "Index{name='" + name + "', unique=" + unique + ", columns=" + columns + "}";
        }
    }
}
