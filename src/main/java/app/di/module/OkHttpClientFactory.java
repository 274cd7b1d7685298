/*
 * Adapts NetworkModule's client method to a Factory: each get asks the module for an OkHttpClient,
 * passes it with a message to d.g.b.a.b.d.e_2.a, then returns it.
 */
package app.di.module;

import dagger.internal.Factory;

import okhttp3.OkHttpClient;

public final class OkHttpClientFactory implements Factory {
  public final NetworkModule module;

  public OkHttpClientFactory(NetworkModule module) {
    this.module = module;
  }

  /**
   * Returns a new OkHttpClient per call, because provideOkHttpClient constructs one each time.
   */
  @Override
  public Object get() {
    OkHttpClient client = module.provideOkHttpClient();
    d.g.b.a.b.d.e_2.a(client, "Cannot return null from a non-@Nullable @Provides method");
    return client;
  }
}
