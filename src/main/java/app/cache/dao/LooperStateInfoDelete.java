/*
 * Holds the SQL that deletes every looper state row with a given packName; the constructor only
 * forwards the database.
 */
package app.cache.dao;

public class LooperStateInfoDelete extends b.w.A {
    public LooperStateInfoDelete(LooperDaoImpl looper, b.w.s database) {
        super(database);
    }

    @Override
    public String c() {
        return "DELETE FROM LooperStateInfo WHERE packName = ?";
    }
}
