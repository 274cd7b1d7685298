/*
 * Dagger factory for LooperStateRepository. It holds providers for the database and the LooperDao
 * and resolves both only when get() is called, so no repository is built until something asks for
 * one.
 */
package app.cache.repository;

import com.brarato.mixdj.models.AppDatabase;

import app.cache.dao.LooperDao;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new LooperStateRepository from the database and the DAO its providers
 * return.
 */
public final class LooperStateRepositoryFactory implements Factory<LooperStateRepository> {
  public final Provider<AppDatabase> databaseProvider;

  public final Provider<LooperDao> looperDaoProvider;

  public LooperStateRepositoryFactory(
      Provider<AppDatabase> databaseProvider,
      Provider<LooperDao> looperDaoProvider) {
    this.databaseProvider = databaseProvider;
    this.looperDaoProvider = looperDaoProvider;
  }

  @Override
  public LooperStateRepository get() {
    // Whether repositories share one database or DAO depends only on what the two providers
    // return. Nothing is cached here.
    return new LooperStateRepository(databaseProvider.get(), looperDaoProvider.get());
  }
}
