/*
 * Each get() builds a new ThumbnailUriBuilder, which reads the AbTestManager's channel once in its
 * constructor, so the base URI is fixed for that instance.
 */
package app.audio.segment;

import f.b.d_2;

import h.a.a_2;

public final class ThumbnailUriBuilderFactory implements d_2 {
  public final a_2<AbTestManager> abTestManagerProvider;
  public final a_2<DebugManager> debugManagerProvider;

  public ThumbnailUriBuilderFactory(a_2<AbTestManager> abTestManagerProvider, a_2<DebugManager> debugManagerProvider) {
    this.abTestManagerProvider = abTestManagerProvider;
    this.debugManagerProvider = debugManagerProvider;
  }

  @Override
  public Object get() {
    return new ThumbnailUriBuilder(this.abTestManagerProvider.get(), this.debugManagerProvider.get());
  }
}
