/*
 * Dagger factory that holds one provider for each PlaybackViewModel dependency and, on each get
 * call, resolves all five providers and builds a new view model.
 */
package app.viewmodel;

import android.app.Application;

import app.audio.segment.AbTestManager;
import app.audio.segment.BeatLooper;
import app.audio.segment.Conductor;
import app.audio.segment.PackManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlaybackViewModel_Factory implements Factory<PlaybackViewModel> {
  /**
   * Its value is passed to the view model, which keeps only the application context.
   */
  public final Provider<Application> applicationProvider;

  public final Provider<PackManager> packManagerProvider;

  public final Provider<BeatLooper> beatLooperProvider;

  public final Provider<Conductor> conductorProvider;

  public final Provider<AbTestManager> abTestManagerProvider;

  /**
   * Stores the providers without calling any of them, so no dependency is created until get runs.
   */
  public PlaybackViewModel_Factory(Provider<Application> applicationProvider,
      Provider<PackManager> packManagerProvider, Provider<BeatLooper> beatLooperProvider, Provider<Conductor> conductorProvider,
      Provider<AbTestManager> abTestManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.packManagerProvider = packManagerProvider;
    this.beatLooperProvider = beatLooperProvider;
    this.conductorProvider = conductorProvider;
    this.abTestManagerProvider = abTestManagerProvider;
  }

  @Override
  public PlaybackViewModel get() {
    // Argument order must match the constructor: application, pack manager, beat looper, conductor,
    // then the AbTestManager.
    return new PlaybackViewModel(applicationProvider.get(), packManagerProvider.get(), beatLooperProvider.get(), conductorProvider.get(), abTestManagerProvider.get());
  }

  /**
   * Static equivalent of the constructor with the same parameter order.
   */
  public static PlaybackViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<PackManager> packManagerProvider, Provider<BeatLooper> beatLooperProvider,
      Provider<Conductor> conductorProvider, Provider<AbTestManager> abTestManagerProvider) {
    return new PlaybackViewModel_Factory(applicationProvider, packManagerProvider, beatLooperProvider, conductorProvider, abTestManagerProvider);
  }
}
