package app.viewmodel;

import android.app.Application;

import app.audio.segment.BeatLooper;
import app.audio.segment.Conductor;
import app.audio.segment.PackManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a new PadEditViewModel.
 */
public final class PadEditViewModel_Factory implements Factory<PadEditViewModel> {
  public final Provider<Application> applicationProvider;

  public final Provider<BeatLooper> mixerProvider;

  public final Provider<Conductor> pageStoreProvider;

  public final Provider<PackManager> settingsProvider;

  public PadEditViewModel_Factory(Provider<Application> applicationProvider, Provider<BeatLooper> mixerProvider, Provider<Conductor> pageStoreProvider, Provider<PackManager> settingsProvider) {
    this.applicationProvider = applicationProvider;
    this.mixerProvider = mixerProvider;
    this.pageStoreProvider = pageStoreProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public PadEditViewModel get() {
    // Calls every provider on each get(), so the binding scopes decide whether dependencies are
    // shared between instances.
    return new PadEditViewModel(applicationProvider.get(), mixerProvider.get(), pageStoreProvider.get(), settingsProvider.get());
  }
}
