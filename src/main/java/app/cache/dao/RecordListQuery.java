/*
 * Runs the statement it was given and turns every row into a RecordInfo of id, name, timestamp and
 * duration, returned as a List in cursor order. call() closes only its cursor and keeps the
 * statement, so it may run again with the same bindings. statement.b() is left to finalize().
 */
package app.cache.dao;

import android.database.Cursor;

import b.w.b.a_2;
import b.w.u;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public class RecordListQuery implements Callable {
  public final RecordDaoImpl dao;

  public final u statement;

  public RecordListQuery(RecordDaoImpl dao, u statement) {
    this.dao = dao;
    this.statement = statement;
  }

  @Override
  public Object call() {

    Cursor _cursor = a_2.a(dao.database, statement, false);
    try {
      // Positions are resolved by column name once, before the loop, rather than per row.
      final int _cursorIndexOfId = a.a.b.b.c_2.a(_cursor, "id");
      final int _cursorIndexOfName = a.a.b.b.c_2.a(_cursor, "name");
      final int _cursorIndexOfTimestamp = a.a.b.b.c_2.a(_cursor, "timestamp");
      final int _cursorIndexOfDuration = a.a.b.b.c_2.a(_cursor, "duration");
      // Presized to the row count; no rows yields an empty list, never null.
      final List<app.cache.entity.RecordInfo> _result = new ArrayList< >(_cursor.getCount());
      
      while(_cursor.moveToNext()) {
        final app.cache.entity.RecordInfo _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        _item = new app.cache.entity.RecordInfo(_tmpId, _tmpName, _tmpTimestamp, _tmpDuration);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }
  
  /**
   * Runs only when the object is garbage-collected, so the statement outlives every call() made
   * before that.
   */
  @Override
  public void finalize() {
    statement.b();
  }
  
}
