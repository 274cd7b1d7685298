/*
 * Runs a given statement and maps each row's name and lastPlayTime into a UserPackInfo, returning
 * them as a List in cursor order. call() closes only its cursor and leaves the statement bound, so
 * it can run again. statement.b() waits for finalize().
 */
package app.cache.dao;

import android.database.Cursor;

import app.cache.entity.UserPackInfo;

import b.w.b.a_2;
import b.w.u;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public class PackPlayTimeQuery implements Callable {
  public final PackInfoDaoImpl dao;

  public final u statement;

  public PackPlayTimeQuery(PackInfoDaoImpl dao, u statement) {
    this.dao = dao;
    this.statement = statement;
  }

  @Override
  public  Object call() {

    Cursor _cursor = a_2.a(dao.database, statement, false);
    try {
      final int _cursorIndexOfName = a.a.b.b.c_2.a(_cursor, "name");
      final int _cursorIndexOfLastPlayTime = a.a.b.b.c_2.a(_cursor, "lastPlayTime");
      // Presized to the row count; no rows yields an empty list.
      final List<UserPackInfo> _result = new ArrayList< >(_cursor.getCount());
      
      while(_cursor.moveToNext()) {
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final long _tmpLastPlayTime;
        _tmpLastPlayTime = _cursor.getLong(_cursorIndexOfLastPlayTime);
        final UserPackInfo _item = new UserPackInfo(_tmpName, _tmpLastPlayTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }
  
  /**
   * Runs only when the object is garbage-collected, which is the sole place this class calls
   * statement.b().
   */
  @Override
  public  void finalize() {
    statement.b();
  }
  
}
