/*
 * Holds the SQL that deletes the RecordInfo row with a given id.
 */
package app.cache.dao;

public class RecordDelete extends b.w.A {
    public RecordDelete(RecordDaoImpl recordDaoImpl, b.w.s database) {
        super(database);
    }

    @Override
    public String c() {
        return "DELETE FROM RecordInfo WHERE id = ?";
    }
}
