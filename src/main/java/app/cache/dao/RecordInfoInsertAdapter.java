/*
 * Supplies the record insert SQL and binds a RecordInfo's id, name, timestamp and duration to its
 * four placeholders in that order.
 */
package app.cache.dao;

import app.cache.entity.RecordInfo;

public class RecordInfoInsertAdapter extends b.w.d_2 {
  public RecordInfoInsertAdapter(RecordDaoImpl dao, b.w.s database) {
    super(database);
  }

  @Override
  public String c() {
    // OR REPLACE replaces a row that clashes on a unique key, and nullif writes an id of 0 as
    // NULL.
    return "INSERT OR REPLACE INTO `RecordInfo`(`id`,`name`,`timestamp`,`duration`) VALUES (nullif(?, 0),?,?,?)";
  }

  @Override
  public void a(b.y.a.f_2 stmt, Object o) {
    RecordInfo value = (RecordInfo) o;
    stmt.a(1, value.id);
    if (value.name == null) {
      stmt.a(2);
    } else {
      stmt.a(2, value.name);
    }
    stmt.a(3, value.timestamp);
    stmt.a(4, value.duration);
  }
}
