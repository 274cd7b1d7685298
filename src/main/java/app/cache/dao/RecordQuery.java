/*
 * Runs the statement it was given and maps the first row, if any, into a RecordInfo; an empty
 * result returns null. The statement stays with the object and is passed to b() only in
 * finalize(), so call() can repeat.
 */
package app.cache.dao;

import android.database.Cursor;

import b.w.b.a_2;
import b.w.u;

import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public class RecordQuery implements Callable {
  public final RecordDaoImpl dao;

  public final u statement;

  public RecordQuery(RecordDaoImpl dao, u statement) {
    this.dao = dao;
    this.statement = statement;
  }

  @Override
  public Object call() {

    Cursor _cursor = a_2.a(dao.database, statement, false);
    try {
      final int _cursorIndexOfId = a.a.b.b.c_2.a(_cursor, "id");
      final int _cursorIndexOfName = a.a.b.b.c_2.a(_cursor, "name");
      final int _cursorIndexOfTimestamp = a.a.b.b.c_2.a(_cursor, "timestamp");
      final int _cursorIndexOfDuration = a.a.b.b.c_2.a(_cursor, "duration");
      final app.cache.entity.RecordInfo _result;
      // Only the first row is mapped; further rows for the same lookup are ignored.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        _result = new app.cache.entity.RecordInfo(_tmpId, _tmpName, _tmpTimestamp, _tmpDuration);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }
  
  /**
   * Runs only on garbage collection, not after call().
   */
  @Override
  public void finalize() {
    statement.b();
  }
  
}
