/*
 * Builds a new MusicFilePlayer on each get call. It pulls the application, the resolver and the
 * URI builder from their three providers at that moment, so no player instance is kept or shared
 * by this factory.
 */
package app.core.common;

import android.app.Application;

import app.audio.segment.ThumbnailUriBuilder;

import d.c.a.g_2;

import f.b.d_2;

import h.a.a_2;

public final class MusicFilePlayerFactory implements d_2 {
  public final a_2<Application> applicationProvider;

  public final a_2<g_2> resolverProvider;

  public final a_2<ThumbnailUriBuilder> sourceConfigProvider;

  public MusicFilePlayerFactory(a_2<Application> applicationProvider,
      a_2<g_2> resolverProvider,
      a_2<ThumbnailUriBuilder> sourceConfigProvider) {
    this.applicationProvider = applicationProvider;
    this.resolverProvider = resolverProvider;
    this.sourceConfigProvider = sourceConfigProvider;
  }

  @Override
  public Object get() {
    return new MusicFilePlayer(applicationProvider.get(), resolverProvider.get(), sourceConfigProvider.get());
  }
}
