/*
 * Implements the record DAO. Writes go through small Callable classes that receive this DAO and
 * use its adapter and statements. Reads build a RoomSQLiteQuery with bound parameters and hand it
 * to a query callable. getAllRecords is tied to the RecordInfo table through RxRoom rather than
 * read only once.
 */
package app.cache.dao;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import app.cache.entity.RecordInfo;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;

import java.util.List;

public final class RecordDaoImpl extends RecordDao {

    public final RoomDatabase database;

    public final b.w.d_2<RecordInfo> insertionAdapter;
    public final b.w.A nameUpdateStatement;
    public final b.w.A deleteStatement;

    public RecordDaoImpl(b.w.s database) {
        this.database = database;
        this.insertionAdapter = new RecordInfoInsertAdapter(this, database);
        this.nameUpdateStatement = new RecordNameUpdate(this, database);
        this.deleteStatement = new RecordDelete(this, database);
    }

    @Override
    public Completable insertRecord(RecordInfo record) {
        return Completable.a(new RecordInsertCallable(this, record));
    }

    @Override
    public Completable updateRecordById(long recordId, String recordName) {
        // The callable takes the new name before the id, the reverse of this method's parameter
        // order.
        return Completable.a(new RecordNameUpdateCallable(this, recordName, recordId));
    }

    @Override
    public Completable deleteRecordById(long recordId) {

        return Completable.a(new RecordDeleteCallable(this, recordId));
    }

    @Override
    public Observable<List<RecordInfo>> getAllRecords() {
        // Newest first: a record stamped 2000 is listed before one stamped 1000.
        final String _sql = "SELECT id, name, timestamp, duration FROM RecordInfo ORDER BY timestamp DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Naming the RecordInfo table makes RxRoom run RecordListQuery again whenever that table
        // is invalidated, so inserts, renames and deletes reach subscribers as a fresh list.
        return RxRoom.createObservable(database, false, new String[]{"RecordInfo"}, new RecordListQuery(this, _statement));
    }

    @Override
    public Maybe<RecordInfo> getRecordByName(String name) {

        final String _sql = "SELECT id, name, timestamp, duration FROM RecordInfo WHERE name = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null name is bound as SQL NULL, and name = NULL is never true in SQLite, so no row
        // matches.
        if (name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, name);
        }
        return Maybe.a(new RecordQuery(this, _statement));
    }

}
