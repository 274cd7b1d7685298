/*
 * Inserts one RecordInfo through the dao's insertion adapter between database.c() and
 * database.e(), returning null.
 */
package app.cache.dao;

import app.cache.entity.RecordInfo;

import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public class RecordInsertCallable implements Callable {
  public final RecordDaoImpl dao;

  public final RecordInfo record;

  public RecordInsertCallable(RecordDaoImpl dao, RecordInfo record) {
    this.dao = dao;
    this.record = record;
  }

  @Override
  public Object call() {
    dao.database.c();
    try {
      dao.insertionAdapter.a(record);
      // Skipped when the insert throws; e() in finally still runs.
      dao.database.m();
      return null;
    } finally {
      dao.database.e();
    }
  }
}
