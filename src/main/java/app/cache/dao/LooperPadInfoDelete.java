/*
 * Holds the SQL that deletes every pad row with a given sid; the constructor only forwards the
 * database.
 */
package app.cache.dao;

public class LooperPadInfoDelete extends b.w.A {
    public LooperPadInfoDelete(LooperDaoImpl looper, b.w.s database) {
        super(database);
    }

    @Override
    public String c() {
        return "DELETE FROM LooperPadInfo WHERE sid = ?";
    }
}
