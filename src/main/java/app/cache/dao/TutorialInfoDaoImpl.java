/*
 * Implements the tutorial-progress reads. Each method binds its parameters and wraps the statement
 * in a Callable that maps rows into TutorialProgress. The list read hands it to z.a with the table
 * name and the single read hands it to n.a, so neither method opens a cursor. The constructor
 * builds the statements that the callables reach through this object's fields.
 */
package app.cache.dao;

import app.cache.entity.TutorialProgress;

import b.w.s;
import b.w.u;
import b.w.z;

import g.a.h_2;
import g.a.n;

import java.util.List;

public final class TutorialInfoDaoImpl extends TutorialInfoDao {
  public final s database;

  public final b.w.d_2 insertionAdapter;

  public final b.w.A updateStatement;

  public final b.w.A deleteStatement;

  public TutorialInfoDaoImpl(s database) {
    this.database = database;
    this.insertionAdapter = new TutorialInfoInsertAdapter(this, database);
    new TutorialInfoInsert(this, database);
    this.updateStatement = new TutorialInfoUpdate(this, database);
    this.deleteStatement = new TutorialInfoDelete(this, database);
  }

  @Override
  public h_2<List<TutorialProgress>> getTutorialsByPackName(String packName) {
    // Rows come back ordered by id. The lowercase table name works because SQLite table names are
    // case-insensitive.
    final String _sql = "SELECT id, packName, bestScore, lastScore, cachedGrade FROM usertutorialinfo WHERE packName = ? ORDER BY id";
    final u statement = u.a(_sql, 1);
    int _argIndex = 1;
    if (packName == null) {
      statement.a(_argIndex);
    } else {
      statement.a(_argIndex, packName);
    }

    return z.a(database, false, new String[]{"usertutorialinfo"}, new TutorialInfoListQuery(this, statement));
  }

  @Override
  public n<TutorialProgress> getTutorialByIdAndPack(int id, String packName) {
    // Here packName is placeholder 1 and id is 2, the reverse of the upsert's count query, so the
    // bindings must follow this SQL.
    final String _sql = "SELECT id, packName, bestScore, lastScore, cachedGrade FROM UserTutorialInfo WHERE packName = ? AND id=?";
    final u statement = u.a(_sql, 2);
    int _argIndex = 1;
    if (packName == null) {
      statement.a(_argIndex);
    } else {
      statement.a(_argIndex, packName);
    }

    _argIndex = 2;
    statement.a(_argIndex, id);

    return n.a(new TutorialInfoQuery(this, statement));
  }
}
