/*
 * Runs the statistics statement on the DAO's database and maps every cursor row to a
 * UserTutorialStatistics of name, total stars and total finished. It returns an empty list when no
 * rows come back.
 */
package app.cache.dao;

import android.database.Cursor;

import a.a.b.b.c_2;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.brarato.mixdj.pojos.UserTutorialStatistics;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class UserTutorialStatisticsQuery implements Callable<List<UserTutorialStatistics>> {
    public final RoomSQLiteQuery statement;
    public final PackInfoDaoImpl dao;

    public UserTutorialStatisticsQuery(PackInfoDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public List<UserTutorialStatistics> call() {

        final Cursor _cursor = DBUtil.query(dao.database, this.statement, false);
        try {
            // Positions from c_2.a are computed once from the column names and reused for every
            // row, so the query must return columns called name, totalStars and totalFinished.
            final int _cursorIndexOfName = c_2.a(_cursor, "name");
            final int _cursorIndexOfTotalStars = c_2.a(_cursor, "totalStars");
            final int _cursorIndexOfTotalFinished = c_2.a(_cursor, "totalFinished");

            // getCount sizes the list up front; for example, 12 rows reserve room for 12 entries.
            final List<UserTutorialStatistics> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String name = _cursor.getString(_cursorIndexOfName);
                final int totalStars = _cursor.getInt(_cursorIndexOfTotalStars);
                final int totalFinished = _cursor.getInt(_cursorIndexOfTotalFinished);
                _result.add(new UserTutorialStatistics(name, totalStars, totalFinished));
            }

            return _result;
        } finally {
            _cursor.close();
        }
    }

    @Override
    public void finalize() {
        statement.b();
    }
}
