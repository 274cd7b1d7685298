/*
 * Update SQL that only raises cachedGrade and bestScore but always overwrites lastScore. Take a
 * stored grade of 2 and best of 80: binding stars 1 and score 90 leaves grade 2, best 90 and last
 * 90.
 */
package app.cache.dao;

public class TutorialInfoUpdate extends b.w.A {
    public TutorialInfoUpdate(TutorialInfoDaoImpl impl, b.w.s database) {
        super(database);
    }

    @Override
    public String c() {
        return "UPDATE UserTutorialInfo SET cachedGrade = MAX(cachedGrade, ?), bestScore = MAX(bestScore, ?), lastScore = ? WHERE id = ? AND packName = ?";
    }
}
