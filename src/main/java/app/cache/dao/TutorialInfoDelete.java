/*
 * Holds the SQL that deletes every tutorial row for one packName.
 */
package app.cache.dao;

public class TutorialInfoDelete extends b.w.A {
    public TutorialInfoDelete(TutorialInfoDaoImpl impl, b.w.s database) {
        super(database);
    }

    @Override
    public String c() {
        return "DELETE FROM UserTutorialInfo WHERE packName = ?";
    }
}
