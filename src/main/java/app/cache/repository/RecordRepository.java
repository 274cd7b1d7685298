/*
 * Joins record rows from the DAO with their audio files in RecordFileManager. Lookups attach the
 * file to the row, renames change the row and the file together, and list cleanup drops rows whose
 * file is gone.
 */
package app.cache.repository;

import com.brarato.mixdj.models.AppDatabase;

import app.audio.segment.RecordFileManager;
import app.cache.dao.RecordDao;
import app.cache.entity.RecordInfo;
import app.core.common.Logger;
import app.error.EmptyDataException;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.MaybeSource;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class RecordRepository {
    public final RecordDao recordDao;
    public final RecordFileManager fileStore;
    public final AppDatabase database;

    public RecordRepository(RecordDao recordDao, RecordFileManager fileStore, AppDatabase database) {
        this.recordDao = recordDao;
        this.fileStore = fileStore;
        this.database = database;
    }

    public Maybe<RecordInfo> findRecord(String recordName) {
        return recordDao.getRecordByName(recordName).a(this::loadFile);
    }

    public MaybeSource loadFile(RecordInfo record) {
        return Maybe.a(() -> {
            try {
                // When the file is missing or empty, the callable returns null instead of the
                // record.
                record.file = fileStore.getExistingRecord(record.name);
                return record;
            } catch (RecordFileManager.RecordNotFoundException | EmptyDataException e) {
                return null;
            }
        });
    }

    public Completable renameRecord(RecordInfo record, String newName) {
        return Completable.b(() -> {
            // Renaming to the same name does nothing, and record.name must not be null or equals
            // throws. The row update runs before the file rename, both inside one runInTransaction
            // call.
            if (!record.name.equals(newName)) {
                database.runInTransaction(() -> {
                    recordDao.updateRecordById(record.id, newName).b();
                    fileStore.renameRecord(record.name, newName).b();
                });
            }
        });
    }

    /**
     * Mutates and returns the same list, so the list must be modifiable; records whose file is
     * found get it set. Records are matched by identity because RecordInfo defines no equals. For
     * example, five records with two missing files leave three.
     */
    public List<RecordInfo> removeMissingFiles(List<RecordInfo> allRecords) {
        Logger.debug("RecordRepository", "allRecords " + allRecords.size());
        // Check missing record files
        Set<RecordInfo> missingRecords = new HashSet<>();
        for (RecordInfo record : allRecords) {
            try {
                record.file = fileStore.getExistingRecord(record.name);
            } catch (RecordFileManager.RecordNotFoundException | EmptyDataException e) {
                missingRecords.add(record);
            }
        }

        // Remove missing record files
        allRecords.removeAll(missingRecords);
        return allRecords;
    }

}
