package app.di.module;

import app.pack.PackServiceImpl;
import app.pack.RemotePackApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StorageFactory implements Factory {
  public final NetworkModule module;

  public final Provider<PackServiceImpl> packServiceProvider;

  public StorageFactory(
      NetworkModule module, Provider<PackServiceImpl> packServiceProvider) {
    this.module = module;
    this.packServiceProvider = packServiceProvider;
  }

  /**
   * Static, so it runs without a factory instance. The argument itself is returned; the result of
   * bindStorage is the same object and is discarded.
   */
  public static RemotePackApi provideStorage(NetworkModule instance, PackServiceImpl packService) {
    instance.bindStorage(packService);
    d.g.b.a.b.d.e_2.a(packService, "Cannot return null from a non-@Nullable @Provides method");
    return packService;
  }

  @Override
  public Object get() {
    return provideStorage(module, packServiceProvider.get());
  }
}
