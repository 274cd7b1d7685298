/*
 * Supplies the tutorial insert SQL and binds a TutorialProgress as packName, tutorialId,
 * lastScore, bestScore and stars. This matches the column list, which puts packName before id.
 */
package app.cache.dao;

import app.cache.entity.TutorialProgress;

public class TutorialInfoInsertAdapter extends b.w.d_2 {
  public TutorialInfoInsertAdapter(TutorialInfoDaoImpl dao, b.w.s database) {
    super(database);
  }

  @Override
  public String c() {
    // OR ABORT fails the insert when the row clashes with an existing key instead of replacing it.
    return "INSERT OR ABORT INTO `UserTutorialInfo`(`packName`,`id`,`lastScore`,`bestScore`,`cachedGrade`) VALUES (?,?,?,?,?)";
  }

  @Override
  public void a(b.y.a.f_2 stmt, Object o) {
    TutorialProgress value = (TutorialProgress) o;
    if (value.packName == null) {
      stmt.a(1);
    } else {
      stmt.a(1, value.packName);
    }
    stmt.a(2, value.tutorialId);
    stmt.a(3, value.lastScore);
    stmt.a(4, value.bestScore);
    stmt.a(5, value.stars);
  }
}
