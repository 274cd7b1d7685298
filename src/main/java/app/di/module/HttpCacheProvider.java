/*
 * Each call to get takes the Application from its provider and passes it to
 * CacheModule.provideHttpCache, which builds a new object every time. The result goes to e_2.a
 * with the non-null message and is then returned.
 */
package app.di.module;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HttpCacheProvider implements Factory {
  public final CacheModule module;

  public final Provider<Application> applicationProvider;

  public HttpCacheProvider(
      CacheModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Object get() {
    d.c.a.g_2 httpCache = module.provideHttpCache(applicationProvider.get());
    d.g.b.a.b.d.e_2.a(httpCache, "Cannot return null from a non-@Nullable @Provides method");
    return httpCache;
  }
}
