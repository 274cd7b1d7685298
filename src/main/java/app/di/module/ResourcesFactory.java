/*
 * Each call to get takes an OkHttpClient and a ThumbnailUriBuilder from their providers and passes
 * both to NetworkModule.provideResourcesRequest. That method prepares a GET Call for
 * resources.json but does not run it. The Call goes to e_2.a with the non-null message before it
 * is returned.
 */
package app.di.module;

import app.audio.segment.ThumbnailUriBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public final class ResourcesFactory implements Factory {
  public final NetworkModule module;

  public final Provider<OkHttpClient> clientProvider;

  public final Provider<ThumbnailUriBuilder> thumbnailUriBuilderProvider;

  public ResourcesFactory(
      NetworkModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<ThumbnailUriBuilder> thumbnailUriBuilderProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.thumbnailUriBuilderProvider = thumbnailUriBuilderProvider;
  }

  @Override
  public Object get() {
    Call call = module.provideResourcesRequest(clientProvider.get(), thumbnailUriBuilderProvider.get());
    d.g.b.a.b.d.e_2.a(call, "Cannot return null from a non-@Nullable @Provides method");
    return call;
  }
}
