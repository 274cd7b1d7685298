package app.cache.repository;

import com.brarato.mixdj.models.AppDatabase;

import app.cache.dao.LooperDao;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new TutorialProgressRepository from the database and the DAO its providers
 * return.
 */
public final class TutorialProgressRepositoryFactory implements Factory<TutorialProgressRepository> {
  public final Provider<AppDatabase> databaseProvider;

  public final Provider<LooperDao> looperDaoProvider;

  public TutorialProgressRepositoryFactory(
      Provider<AppDatabase> databaseProvider,
      Provider<LooperDao> looperDaoProvider) {
    this.databaseProvider = databaseProvider;
    this.looperDaoProvider = looperDaoProvider;
  }

  @Override
  public TutorialProgressRepository get() {
    return new TutorialProgressRepository(databaseProvider.get(), looperDaoProvider.get());
  }
}
