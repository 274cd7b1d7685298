/*
 * Each call to get takes the Application from its provider and passes it to
 * DatabaseModule.provideDatabase, which builds a new database on every call. The result goes to
 * e_2.a together with the non-null message and is then returned.
 */
package app.di.module;

import android.app.Application;

import com.brarato.mixdj.models.AppDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppDatabaseProvider implements Factory {
  public final DatabaseModule module;

  public final Provider<Application> applicationProvider;

  public AppDatabaseProvider(
      DatabaseModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Object get() {
    AppDatabase database = module.provideDatabase(applicationProvider.get());
    d.g.b.a.b.d.e_2.a(database, "Cannot return null from a non-@Nullable @Provides method");
    return database;
  }
}
