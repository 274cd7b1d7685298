/*
 * Applies one tutorial result to the existing row. It binds five values to the dao's shared update
 * statement and executes it between database.c() and database.e().
 */
package app.cache.dao;

import b.y.a.a.g_2;
import b.y.a.d_2;

import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public class TutorialInfoUpdateCallable implements Callable {
    public final TutorialInfoDaoImpl dao;

    public final int tutorialId;

    public final String packName;

    public final int score;

    public final int stars;

    public TutorialInfoUpdateCallable(TutorialInfoDaoImpl dao, int stars, int score, int id, String packName) {
        this.dao = dao;
        this.tutorialId = id;
        this.packName = packName;
        this.score = score;
        this.stars = stars;
    }

    @Override
    public Object call() {
        final d_2 stmt = dao.updateStatement.a();
        int _argIndex = 1;
        // Placeholder 1 feeds MAX on cachedGrade, so fewer stars than stored leave the grade
        // unchanged.
        stmt.a(_argIndex, stars);

        _argIndex = 2;
        stmt.a(_argIndex, score);

        _argIndex = 3;
        // score is bound twice: as the MAX candidate for bestScore and as the new lastScore. For
        // example, a stored best of 80 and a score of 60 give best 80 and last 60.
        stmt.a(_argIndex, score);

        _argIndex = 4;
        // id and packName go last because they sit in the WHERE clause after the SET list.
        stmt.a(_argIndex, tutorialId);

        _argIndex = 5;
        if (packName == null) {
            stmt.a(_argIndex);
        } else {
            stmt.a(_argIndex, packName);
        }

        dao.database.c();
        final g_2 ps = (g_2) stmt;

        try {
            ps.b();
            // Reached only if ps.b() returns normally.
            dao.database.m();
            return null;
        } finally {
            dao.database.e();
            // Release the shared statement so it can be acquired again
            if (stmt == dao.updateStatement.c) {
                dao.updateStatement.a.set(false);
            }
        }
    }
}
