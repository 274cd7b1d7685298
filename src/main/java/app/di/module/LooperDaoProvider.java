/*
 * Each call to get asks the AppDatabase provider for a database and lets
 * DatabaseModule.provideLooperDao read the LooperDao from it. The DAO goes to e_2.a with the
 * non-null message and is then returned.
 */
package app.di.module;

import app.cache.dao.LooperDao;

import com.brarato.mixdj.models.AppDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LooperDaoProvider implements Factory {
  public final DatabaseModule module;

  public final Provider<AppDatabase> appDatabaseProvider;

  public LooperDaoProvider(
      DatabaseModule module, Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public Object get() {
    LooperDao dao = module.provideLooperDao(appDatabaseProvider.get());
    d.g.b.a.b.d.e_2.a(dao, "Cannot return null from a non-@Nullable @Provides method");
    return dao;
  }
}
