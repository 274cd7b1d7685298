/*
 * Runs the statement it was given and maps its first row into one TutorialProgress. Unlike the
 * other single-row query here, an empty result is not returned as null. It throws b_2 with the
 * statement's b appended to the message. The statement is passed to b() only in finalize().
 */
package app.cache.dao;

import android.database.Cursor;

import app.cache.entity.TutorialProgress;

import b.w.b.a_2;
import b.w.b_2;
import b.w.u;

import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public class TutorialInfoQuery implements Callable {
  public final TutorialInfoDaoImpl dao;

  public final u statement;

  public TutorialInfoQuery(TutorialInfoDaoImpl dao, u statement) {
    this.dao = dao;
    this.statement = statement;
  }

  @Override
  public Object call() {

    Cursor _cursor = a_2.a(dao.database, statement, false);
    try {
      final int _cursorIndexOfId = a.a.b.b.c_2.a(_cursor, "id");
      final int _cursorIndexOfPackName = a.a.b.b.c_2.a(_cursor, "packName");
      final int _cursorIndexOfBestScore = a.a.b.b.c_2.a(_cursor, "bestScore");
      final int _cursorIndexOfLastScore = a.a.b.b.c_2.a(_cursor, "lastScore");
      final int _cursorIndexOfStars = a.a.b.b.c_2.a(_cursor, "cachedGrade");
      final TutorialProgress _result;
      // Only the first row is read; extra matches are ignored.
      if(_cursor.moveToFirst()) {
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
        // Same argument order as the list query: lastScore before bestScore, with cachedGrade as
        // stars.
        _result = new TutorialProgress(_tmpId, _tmpPackName, _tmpLastScore, _tmpBestScore, _tmpStars);
      } else {
        _result = null;
      }
      if(_result == null) {
        throw new b_2("Query returned empty result set: " + statement.b);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }
  
  /**
   * Runs only on garbage collection, so the statement survives every call() before that.
   */
  @Override
  public void finalize() {
    statement.b();
  }
  
}
