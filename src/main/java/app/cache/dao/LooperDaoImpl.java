/*
 * Reads looper state and pad rows from SQLite and maps them into LooperStateInfo and LooperPadInfo
 * objects. Both lookups run the same sequence. They build the statement, bind its single
 * parameter, call database.b() and open a cursor. They then find column positions by name and copy
 * each row's values into an entity. Finally they close the cursor and call b() on the statement in
 * finally. The insert and delete adapters are built in the constructor against the same database
 * object the queries use.
 */
package app.cache.dao;

import android.database.Cursor;

import app.cache.entity.LooperStateInfo;
import app.cache.entity.LooperPadInfo;

import b.w.u;

import java.util.ArrayList;
import java.util.List;

public final class LooperDaoImpl extends LooperDao {
  public final b.w.s database;

  public final b.w.d_2 stateInsertAdapter;

  public final b.w.d_2 padInsertAdapter;

  public final b.w.A stateDeleteAdapter;

  public LooperDaoImpl(b.w.s database) {
    this.database = database;
    this.padInsertAdapter = new LooperPadInfoInsertAdapter(this, database);
    this.stateInsertAdapter = new LooperStateInfoInsertAdapter(this, database);
    new LooperPadInfoDelete(this, database);
    this.stateDeleteAdapter = new LooperStateInfoDelete(this, database);
  }

  @Override
  public LooperStateInfo getStateByPackName(String name) {
    final String _sql = "SELECT * FROM LooperStateInfo WHERE packName = ?";
    final u _statement = u.a(_sql, 1);
    int _argIndex = 1;
    // A null name is bound through the one-argument call. Since packName = NULL is never true in
    // SQL, such a lookup matches no row and returns null.
    if (name == null) {
      _statement.a(_argIndex);
    } else {
      _statement.a(_argIndex, name);
    }

    database.b();
    Cursor _cursor = b.w.b.a_2.a(database, _statement, false);
    try {
      final int _cursorIndexOfId = a.a.b.b.c_2.a(_cursor, "id");
      final int _cursorIndexOfPackName = a.a.b.b.c_2.a(_cursor, "packName");
      final int _cursorIndexOfBpm = a.a.b.b.c_2.a(_cursor, "bpm");
      final LooperStateInfo _result;
      // Only the first matching row is mapped. If several rows share one pack name the rest are
      // ignored, and an empty result gives null.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpPackName;
        _tmpPackName = _cursor.getString(_cursorIndexOfPackName);
        final int _tmpBpm;
        _tmpBpm = _cursor.getInt(_cursorIndexOfBpm);
        _result = new LooperStateInfo(_tmpId, _tmpPackName, _tmpBpm);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, on both the return path and the
      // exception path.
      _cursor.close();
      _statement.b();
    }
  }

  @Override
  public List<LooperPadInfo> getPadsBySid(long sid) {
    final String _sql = "SELECT * FROM LooperPadInfo WHERE sid = ?";
    final u _statement = u.a(_sql, 1);
    int _argIndex = 1;
    _statement.a(_argIndex, sid);

    database.b();
    Cursor _cursor = b.w.b.a_2.a(database, _statement, false);
    try {
      final int _cursorIndexOfId = a.a.b.b.c_2.a(_cursor, "id");
      final int _cursorIndexOfStateId = a.a.b.b.c_2.a(_cursor, "sid");
      final int _cursorIndexOfColumn = a.a.b.b.c_2.a(_cursor, "padId");
      final int _cursorIndexOfRow = a.a.b.b.c_2.a(_cursor, "beatId");
      // Presized to the row count; a sid with no pads returns an empty list, not null.
      final List<LooperPadInfo> _result = new ArrayList< >(_cursor.getCount());
      
      // The cursor starts before the first row, so this loop visits each match once. The order is
      // whatever SQLite returns, since the SQL has no ORDER BY.
      while(_cursor.moveToNext()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpStateId;
        _tmpStateId = _cursor.getLong(_cursorIndexOfStateId);
        final int _tmpColumn;
        _tmpColumn = _cursor.getInt(_cursorIndexOfColumn);
        final int _tmpRow;
        _tmpRow = _cursor.getInt(_cursorIndexOfRow);
        // LooperPadInfo takes row (beatId) before column (padId), the reverse of the SQL column
        // order.
        final LooperPadInfo _item = new LooperPadInfo(_tmpId, _tmpStateId, _tmpRow, _tmpColumn);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.b();
    }
  }
}
