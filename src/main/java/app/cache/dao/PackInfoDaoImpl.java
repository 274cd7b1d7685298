/*
 * Builds the user-pack queries. Neither method binds parameters. Each hands z.a the statement, the
 * names of the tables its SQL reads and a row-mapping Callable, so the method itself opens no
 * cursor.
 */
package app.cache.dao;

import app.cache.entity.UserPackInfo;

import b.w.c_2;
import b.w.d_2;
import b.w.s;
import b.w.u;
import b.w.z;

import com.brarato.mixdj.pojos.UserTutorialStatistics;

import g.a.h_2;

import java.util.List;

@SuppressWarnings("unchecked")
public final class PackInfoDaoImpl extends UserPackDao {
  public final s database;

  public final d_2 insertionAdapter;

  public final c_2 updateAdapter;

  public final b.w.A deleteAdapter;

  public PackInfoDaoImpl(s database) {
    this.database = database;
    this.insertionAdapter = new UserPackInfoInsertAdapter(this, database);
    this.updateAdapter = new UserPackInfoUpdateAdapter(this, database);
    this.deleteAdapter = new UserPackInfoDeleteAdapter(this, database);
  }

  @Override
  public h_2<List<UserPackInfo>> getAllUserPacks() {
    // Only name and lastPlayTime are selected, newest play first; PackPlayTimeQuery reads exactly
    // these two columns.
    final String _sql = "SELECT name, lastPlayTime FROM UserPackInfo ORDER BY lastPlayTime DESC";
    final u statement = u.a(_sql, 0);
    return z.a(database, false, new String[]{"UserPackInfo"}, new PackPlayTimeQuery(this, statement));
  }

  @Override
  public h_2<List<UserTutorialStatistics>> getUserTutorialStatistics() {
    // The LEFT JOIN keeps packs that have no tutorial rows. Such a pack forms one group with
    // totalStars NULL, because SUM over only NULLs is NULL, and totalFinished 0, because NULL > 0
    // falls to ELSE. A pack with grades 3, 0 and 2 gives totalStars 5 and totalFinished 2.
    final String _sql = "SELECT name, SUM(cachedGrade) AS totalStars, SUM(CASE WHEN cachedGrade > 0 THEN 1 ELSE 0 END) AS totalFinished FROM UserPackInfo LEFT JOIN UserTutorialInfo ON UserPackInfo.name = UserTutorialInfo.packName GROUP BY UserPackInfo.name ";
    final androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
    return z.a(database, false, new String[]{"UserPackInfo","UserTutorialInfo"}, new UserTutorialStatisticsQuery(this, statement));
  }
}
