/*
 * Keeps five providers, and on each get() builds a new RecentPacksViewModel from the application,
 * repository, pack manager and analytics those providers return at that moment. The
 * MusicFilePlayer provider itself goes to the view model, which hands it to its MusicListManager.
 * create is a static shortcut that calls the constructor with the same five arguments in the same
 * order.
 */
package app.viewmodel;

import android.app.Application;

import app.audio.segment.FlurryManager;
import app.audio.segment.PackManager;
import app.cache.repository.LocalPackLoader;
import app.core.common.MusicFilePlayer;

import f.b.d_2;

import h.a.a_2;

public final class RecentPacksViewModelFactory implements d_2 {
  public final a_2<Application> applicationProvider;
  public final a_2<LocalPackLoader> repositoryProvider;
  /**
   * Holds the MusicFilePlayer provider, which get() passes on unresolved.
   */
  public final a_2<MusicFilePlayer> musicFilePlayerProvider;
  public final a_2<PackManager> packManagerProvider;
  public final a_2<FlurryManager> analyticsProvider;

  public RecentPacksViewModelFactory(
      a_2<Application> applicationProvider,
      a_2<LocalPackLoader> repositoryProvider,
      a_2<MusicFilePlayer> musicFilePlayerProvider,
      a_2<PackManager> packManagerProvider,
      a_2<FlurryManager> analyticsProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
    this.musicFilePlayerProvider = musicFilePlayerProvider;
    this.packManagerProvider = packManagerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public Object get() {
    // Four providers are resolved here, in argument order. The player provider is the one argument
    // passed as it stands.
    return new RecentPacksViewModel(applicationProvider.get(),
      repositoryProvider.get(), musicFilePlayerProvider, packManagerProvider.get(), analyticsProvider.get());
  }

  public static RecentPacksViewModelFactory create(
      a_2<Application> applicationProvider,
      a_2<LocalPackLoader> repositoryProvider,
      a_2<MusicFilePlayer> musicFilePlayerProvider,
      a_2<PackManager> packManagerProvider,
      a_2<FlurryManager> analyticsProvider) {
    return new RecentPacksViewModelFactory(applicationProvider, repositoryProvider,
        musicFilePlayerProvider, packManagerProvider, analyticsProvider);
  }
}
