/*
 * Abstract operations on RecordInfo rows: insert one, list all, find one by name, rename by id and
 * delete by id.
 */
package app.cache.dao;

import app.cache.entity.RecordInfo;

import g.a.a_2;

import java.util.List;

public abstract class RecordDao {
  public abstract a_2 insertRecord(RecordInfo item);

  public abstract io.reactivex.Observable<List<RecordInfo>> getAllRecords();

  public abstract g.a.e_2<RecordInfo> getRecordByName(String name);

  public abstract a_2 updateRecordById(long id, String name);

  public abstract a_2 deleteRecordById(long id);
}
