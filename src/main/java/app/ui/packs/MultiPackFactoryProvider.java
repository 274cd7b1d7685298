/*
 * A Dagger factory for MultiPackAdapter.AdapterFactory. Each get() call pulls a
 * ThumbnailUriBuilder from the provider and wraps it in a new adapter factory.
 */
package app.ui.packs;

import app.audio.segment.ThumbnailUriBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MultiPackFactoryProvider implements Factory<MultiPackAdapter.AdapterFactory> {
  public final Provider<ThumbnailUriBuilder> thumbnailUriBuilderProvider;

  public MultiPackFactoryProvider(Provider<ThumbnailUriBuilder> thumbnailUriBuilderProvider) {
    this.thumbnailUriBuilderProvider = thumbnailUriBuilderProvider;
  }

  @Override
  public MultiPackAdapter.AdapterFactory get() {
    return new MultiPackAdapter.AdapterFactory(thumbnailUriBuilderProvider.get());
  }
}
