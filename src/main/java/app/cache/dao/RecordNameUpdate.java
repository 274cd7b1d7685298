/*
 * UPDATE SQL that renames one record by id. With OR REPLACE, a clash on a unique column deletes
 * the other row instead of failing.
 */
package app.cache.dao;

public class RecordNameUpdate extends b.w.A {
    public RecordNameUpdate(RecordDaoImpl recordDaoImpl, b.w.s database) {
        super(database);
    }

    @Override
    public String c() {
        return "UPDATE OR REPLACE RecordInfo SET name = ? WHERE id = ? ";
    }
}
