/*
 * Dependency-injection factory that builds a LocalPackLoader from three providers.
 */
package app.cache.repository;

import app.audio.segment.PackFileManager;
import app.cache.dao.UserPackDao;
import app.core.common.Clock;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalPackLoaderFactory implements Factory<LocalPackLoader> {
  public final Provider<UserPackDao> userPackDaoProvider;

  public final Provider<Clock> clockProvider;

  public final Provider<PackFileManager> packManagerProvider;

  public LocalPackLoaderFactory(
      Provider<UserPackDao> userPackDaoProvider,
      Provider<Clock> clockProvider,
      Provider<PackFileManager> packManagerProvider) {
    this.userPackDaoProvider = userPackDaoProvider;
    this.clockProvider = clockProvider;
    this.packManagerProvider = packManagerProvider;
  }

  /**
   * Each get call asks every provider again and returns a new loader, so two calls never return
   * the same LocalPackLoader object.
   */
  @Override
  public LocalPackLoader get() {
    return new LocalPackLoader(
        userPackDaoProvider.get(), clockProvider.get(), packManagerProvider.get());
  }
}
