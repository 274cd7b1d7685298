/*
 * Supplies the pad insert SQL and binds one LooperPadInfo to its four placeholders in column
 * order: id, stateId, column into padId, then row into beatId.
 */
package app.cache.dao;

import app.cache.entity.LooperPadInfo;

public class LooperPadInfoInsertAdapter extends b.w.d_2 {
  public LooperPadInfoInsertAdapter(LooperDaoImpl dao, b.w.s database) {
    super(database);
  }

  @Override
  public String c() {
    // nullif stores an id of 0 as NULL. OR ABORT makes a conflicting row fail the statement rather
    // than replace the old one.
    return "INSERT OR ABORT INTO `LooperPadInfo`(`id`,`sid`,`padId`,`beatId`) VALUES (nullif(?, 0),?,?,?)";
  }

  @Override
  public void a(b.y.a.f_2 stmt, Object o) {
    LooperPadInfo value = (LooperPadInfo) o;
    stmt.a(1, value.id);
    stmt.a(2, value.stateId);
    stmt.a(3, value.column);
    stmt.a(4, value.row);
  }
}
