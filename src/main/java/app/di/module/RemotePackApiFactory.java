/*
 * Supplies the RemotePackApi binding. get takes a PackServiceImpl from its provider and routes it
 * through the static provideRemotePackApi, which calls the module's bind method and returns that
 * same object. Anyone who asks for RemotePackApi therefore receives whatever packServiceProvider
 * produced.
 */
package app.di.module;

import app.pack.PackServiceImpl;
import app.pack.RemotePackApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemotePackApiFactory implements Factory {
  public final NetworkModule module;

  public final Provider<PackServiceImpl> packServiceProvider;

  public RemotePackApiFactory(
      NetworkModule module, Provider<PackServiceImpl> packServiceProvider) {
    this.module = module;
    this.packServiceProvider = packServiceProvider;
  }

  /**
   * Static, so it runs without a factory instance. The argument itself is returned; the result of
   * bindRemotePackApi is the same object and is discarded.
   */
  public static RemotePackApi provideRemotePackApi(NetworkModule module, PackServiceImpl packService) {
    module.bindRemotePackApi(packService);
    d.g.b.a.b.d.e_2.a(packService, "Cannot return null from a non-@Nullable @Provides method");
    return packService;
  }

  @Override
  public Object get() {
    // Calls packServiceProvider.get on every request, so whether callers share one service is
    // decided by that provider.
    return provideRemotePackApi(module, packServiceProvider.get());
  }
}
