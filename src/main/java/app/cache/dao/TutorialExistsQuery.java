/*
 * Runs a prepared COUNT query against the DAO's database and reports as a Boolean whether any row
 * matched. The cursor is closed in finally on every path. A missing row or a NULL count becomes a
 * b_2 exception that carries the query text from statement.b, and finalize calls statement.b()
 * when the query object is collected.
 */
package app.cache.dao;

import android.database.Cursor;

import b.w.b.a_2;
import b.w.b_2;
import b.w.u;

import java.util.concurrent.Callable;

/**
 * Turns the COUNT(1) value into a Boolean. Any nonzero count means a matching row exists.
 */
@SuppressWarnings("unchecked")
public class TutorialExistsQuery implements Callable {
  public final TutorialInfoDaoImpl dao;

  public final u statement;

  public TutorialExistsQuery(TutorialInfoDaoImpl dao, u statement) {
    this.dao = dao;
    this.statement = statement;
  }

  @Override
  public Object call() {

    Cursor _cursor = a_2.a(dao.database, statement, false);
    try {
      final Boolean _result;
      // Only the first column of the first row is read. For example, a count of 3 gives true and a
      // count of 0 gives false.
      if(_cursor.moveToFirst()) {
        final Integer _tmp;
        if(_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        // A NULL value or no row at all leads to b_2 below, so the caller never receives a null
        // Boolean.
        _result = _tmp == null ? null : _tmp != 0;
      } else {
        _result = null;
      }
      if(_result == null) {
        throw new b_2("Query returned empty result set: " + 
                statement.b);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }
  
  @Override
  public void finalize() {
    // This runs from the garbage collector, so when statement.b() happens depends on collection
    // and not on when call() finished.
    statement.b();
  }
  
}
