/*
 * Runs a single-column count query and turns its first value into a Boolean: nonzero is true and
 * zero is false, so a count of 3 gives true. A missing row or a NULL value raises Room's
 * EmptyResultSetException carrying the SQL text.
 */
package app.cache.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public class UserPackExistsQuery implements Callable<Boolean> {
    public final RoomSQLiteQuery statement;
    public final PackInfoDaoImpl dao;

    public UserPackExistsQuery(PackInfoDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public Boolean call() {
        final Cursor _cursor = DBUtil.query(dao.database, this.statement, false);
        try {
            final Boolean _result;
            if (_cursor.moveToFirst()) {
                final Integer _tmp;
                if (_cursor.isNull(0)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(0);
                }
                if (_tmp == null) {
                    _result = null;
                } else {
                    _result = _tmp != 0;
                }
            } else {
                _result = null;
            }
            if (_result == null) {
                throw new EmptyResultSetException("Query returned empty result set: " + statement.getSql());
            }

            return _result;
        } finally {
            // Closing in finally releases the cursor on both the return path and the exception
            // path.
            _cursor.close();
        }
    }

    @Override
    public void finalize() {
        // Ties the statement's b() call to the collection of this callable.
        statement.b();
    }
}
