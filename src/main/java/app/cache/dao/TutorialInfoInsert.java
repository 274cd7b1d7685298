/*
 * Holds a plain INSERT of one tutorial row, with placeholders for id, packName, bestScore,
 * lastScore and cachedGrade in that order.
 */
package app.cache.dao;

public class TutorialInfoInsert extends b.w.A {
    public TutorialInfoInsert(TutorialInfoDaoImpl impl, b.w.s database) {
        super(database);
    }

    @Override
    public String c() {
        return "INSERT INTO UserTutorialInfo (id, packName, bestScore, lastScore, cachedGrade) VALUES(?, ?, ?, ?, ?)";
    }
}
