/*
 * Declares the tutorial-progress reads and builds an upsert on top of them. A COUNT query on id
 * and packName reaches the lambda as a Boolean, and that value picks between the update callable
 * and the insert callable.
 */
package app.cache.dao;

import app.cache.entity.TutorialProgress;

import g.a.a_2;

import java.util.List;

public abstract class TutorialInfoDao {
  public abstract g.a.h_2<List<TutorialProgress>> getTutorialsByPackName(String packName);

  public abstract g.a.n<TutorialProgress> getTutorialByIdAndPack(int id, String packName);

    // Updates the stored tutorial row if it exists, otherwise inserts a new one
    public a_2 upsertTutorialInfo(int id, String packName, int score, int stars) {
      // This cast makes any subclass other than TutorialInfoDaoImpl throw ClassCastException here.
      TutorialInfoDaoImpl dao = (TutorialInfoDaoImpl) this;
      // Placeholders follow this SQL: id is 1, packName is 2.
      b.w.u statement = b.w.u.a("SELECT COUNT(1) FROM UserTutorialInfo WHERE id = ? AND packName = ?", 2);
      statement.a(1, id);
      if (packName == null) {
        statement.a(2);
      } else {
        statement.a(2, packName);
      }

      return g.a.n.a(new TutorialExistsQuery(dao, statement)).a(exists -> {
        if ((Boolean) exists) {
          return a_2.a(new TutorialInfoUpdateCallable(dao, stars, score, id, packName));
        } else {
          // A new row has no earlier attempt, so score fills both lastScore and bestScore. For
          // example, score 70 with 2 stars gives (id, packName, 70, 70, 2).
          TutorialProgress item =
              new TutorialProgress(id, packName, score, score, stars);
          return a_2.a(new TutorialInfoInsertCallable(dao, item));
        }
      });
    }
}
