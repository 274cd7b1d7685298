/*
 * A Dagger factory for LocalPackAdapterFactory. Each get() call asks the provider for a
 * ThumbnailUriBuilder and wraps it in a new adapter factory.
 */
package app.ui.packs;

import app.audio.segment.ThumbnailUriBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalPackFactoryProvider implements Factory<LocalPackAdapter.LocalPackAdapterFactory> {
  public final Provider<ThumbnailUriBuilder> thumbnailUriBuilderProvider;

  public LocalPackFactoryProvider(Provider<ThumbnailUriBuilder> thumbnailUriBuilderProvider) {
    this.thumbnailUriBuilderProvider = thumbnailUriBuilderProvider;
  }

  @Override
  public LocalPackAdapter.LocalPackAdapterFactory get() {
    return new LocalPackAdapter.LocalPackAdapterFactory(thumbnailUriBuilderProvider.get());
  }
}
