/*
 * Dagger factory that keeps one provider for each of the four PadEditViewModel dependencies; on
 * every get call it resolves all four and builds a new view model.
 */
package app.viewmodel;

import android.app.Application;

import app.audio.segment.BeatLooper;
import app.audio.segment.Conductor;
import app.audio.segment.PackManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PadEditViewModel_Factory implements Factory<PadEditViewModel> {
  public final Provider<Application> applicationProvider;

  public final Provider<BeatLooper> beatLooperProvider;

  public final Provider<Conductor> conductorProvider;

  public final Provider<PackManager> packManagerProvider;

  /**
   * Stores the providers without calling any of them.
   */
  public PadEditViewModel_Factory(Provider<Application> applicationProvider, Provider<BeatLooper> beatLooperProvider, Provider<Conductor> conductorProvider, Provider<PackManager> packManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.beatLooperProvider = beatLooperProvider;
    this.conductorProvider = conductorProvider;
    this.packManagerProvider = packManagerProvider;
  }

  @Override
  public PadEditViewModel get() {
    // Arguments follow the constructor order: application, beat looper, conductor, pack manager.
    return new PadEditViewModel(applicationProvider.get(), beatLooperProvider.get(), conductorProvider.get(), packManagerProvider.get());
  }
}
