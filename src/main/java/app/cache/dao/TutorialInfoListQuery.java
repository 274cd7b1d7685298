/*
 * Runs the statement it was given and maps every row into a TutorialProgress, returned as a List
 * in cursor order. call() closes only the cursor, so the statement stays bound and call() can run
 * again. statement.b() waits for finalize().
 */
package app.cache.dao;

import android.database.Cursor;

import app.cache.entity.TutorialProgress;

import b.w.b.a_2;
import b.w.u;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public class TutorialInfoListQuery implements Callable {
  public final TutorialInfoDaoImpl dao;

  public final u statement;

  public TutorialInfoListQuery(TutorialInfoDaoImpl dao, u statement) {
    this.dao = dao;
    this.statement = statement;
  }

  @Override
  public  Object call() {

    Cursor _cursor = a_2.a(dao.database, statement, false);
    try {
      final int _cursorIndexOfId = a.a.b.b.c_2.a(_cursor, "id");
      final int _cursorIndexOfPackName = a.a.b.b.c_2.a(_cursor, "packName");
      final int _cursorIndexOfBestScore = a.a.b.b.c_2.a(_cursor, "bestScore");
      final int _cursorIndexOfLastScore = a.a.b.b.c_2.a(_cursor, "lastScore");
      // The cachedGrade column is what becomes the stars value of each TutorialProgress.
      final int _cursorIndexOfStars = a.a.b.b.c_2.a(_cursor, "cachedGrade");
      // Presized to the row count; no rows yields an empty list, not null.
      final List<TutorialProgress> _result = new ArrayList< >(_cursor.getCount());
      
      while(_cursor.moveToNext()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpPackName;
        _tmpPackName = _cursor.getString(_cursorIndexOfPackName);
        final int _tmpBestScore;
        _tmpBestScore = _cursor.getInt(_cursorIndexOfBestScore);
        final int _tmpLastScore;
        _tmpLastScore = _cursor.getInt(_cursorIndexOfLastScore);
        final int _tmpStars;
        _tmpStars = _cursor.getInt(_cursorIndexOfStars);
        // The constructor takes lastScore before bestScore, the reverse of the SELECT order;
        // swapping these two locals would silently exchange the scores.
        final TutorialProgress _item = new TutorialProgress(_tmpId, _tmpPackName, _tmpLastScore, _tmpBestScore, _tmpStars);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }
  
  /**
   * Runs only when the object is garbage-collected.
   */
  @Override
  public void finalize() {
    statement.b();
  }
  
}
