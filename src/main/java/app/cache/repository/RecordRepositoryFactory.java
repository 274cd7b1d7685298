/*
 * Dependency-injection factory that builds a RecordRepository from the record DAO, file manager
 * and database providers.
 */
package app.cache.repository;

import com.brarato.mixdj.models.AppDatabase;

import app.audio.segment.RecordFileManager;
import app.cache.dao.RecordDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecordRepositoryFactory implements Factory<RecordRepository> {
  public final Provider<RecordDao> recordDaoProvider;

  public final Provider<RecordFileManager> fileStoreProvider;

  public final Provider<AppDatabase> databaseProvider;

  public RecordRepositoryFactory(
      Provider<RecordDao> recordDaoProvider,
      Provider<RecordFileManager> fileStoreProvider,
      Provider<AppDatabase> databaseProvider) {
    this.recordDaoProvider = recordDaoProvider;
    this.fileStoreProvider = fileStoreProvider;
    this.databaseProvider = databaseProvider;
  }

  /**
   * Each call asks all three providers again and constructs a new repository rather than reusing
   * one.
   */
  @Override
  public RecordRepository get() {
    return new RecordRepository(recordDaoProvider.get(), fileStoreProvider.get(), databaseProvider.get());
  }
}
