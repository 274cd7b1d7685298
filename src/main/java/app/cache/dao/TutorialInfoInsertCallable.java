/*
 * Inserts one TutorialProgress through the dao's insertion adapter between database.c() and
 * database.e(), returning null.
 */
package app.cache.dao;

import app.cache.entity.TutorialProgress;

import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public class TutorialInfoInsertCallable implements Callable {
  public final TutorialInfoDaoImpl dao;

  public final TutorialProgress progress;

  public TutorialInfoInsertCallable(TutorialInfoDaoImpl dao, TutorialProgress progress) {
    this.dao = dao;
    this.progress = progress;
  }

  @Override
  public Object call() {
    dao.database.c();
    try {
      dao.insertionAdapter.a(progress);
      // Reached only if the insert returns normally; e() in finally runs either way.
      dao.database.m();
      return null;
    } finally {
      dao.database.e();
    }
  }
}
