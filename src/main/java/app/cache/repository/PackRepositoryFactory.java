/*
 * Dependency-injection factory for PackRepository that reads the DAO, the remote API and the pack
 * file manager from their providers.
 */
package app.cache.repository;

import app.audio.segment.PackFileManager;
import app.cache.dao.UserPackDao;
import app.pack.RemotePackApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PackRepositoryFactory implements Factory<PackRepository> {
  public final Provider<UserPackDao> userPackDaoProvider;

  public final Provider<RemotePackApi> remoteApiProvider;

  public final Provider<PackFileManager> packManagerProvider;

  public PackRepositoryFactory(Provider<UserPackDao> userPackDaoProvider, Provider<RemotePackApi> remoteApiProvider, Provider<PackFileManager> packManagerProvider) {
    this.userPackDaoProvider = userPackDaoProvider;
    this.remoteApiProvider = remoteApiProvider;
    this.packManagerProvider = packManagerProvider;
  }

  /**
   * Every call pulls each provider again and constructs a separate repository. The constructor
   * takes the remote API before the file manager.
   */
  @Override
  public PackRepository get() {
    return new PackRepository(userPackDaoProvider.get(), remoteApiProvider.get(), packManagerProvider.get());
  }
}
