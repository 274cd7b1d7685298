/*
 * Supplies the state insert SQL and binds a LooperStateInfo's id, packName and bpm to its three
 * placeholders in that order.
 */
package app.cache.dao;

import app.cache.entity.LooperStateInfo;

public class LooperStateInfoInsertAdapter extends b.w.d_2 {
  public LooperStateInfoInsertAdapter(LooperDaoImpl dao, b.w.s database) {
    super(database);
  }

  @Override
  public String c() {
    // OR REPLACE removes any row that clashes on a unique key before inserting, and nullif writes
    // an id of 0 as NULL.
    return "INSERT OR REPLACE INTO `LooperStateInfo`(`id`,`packName`,`bpm`) VALUES (nullif(?, 0),?,?)";
  }

  @Override
  public void a(b.y.a.f_2 stmt, Object o) {
    LooperStateInfo value = (LooperStateInfo) o;
    stmt.a(1, value.id);
    if (value.packName == null) {
      stmt.a(2);
    } else {
      stmt.a(2, value.packName);
    }
    stmt.a(3, value.bpm);
  }
}
