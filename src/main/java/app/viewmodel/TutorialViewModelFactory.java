/*
 * Creates a TutorialViewModel from seven providers, asking each for a value on every get call.
 * Each call therefore yields a new view model built from whatever instances the providers hand out
 * at that moment. create is a static shortcut for the constructor, with the same argument order.
 * Nothing here checks or caches the values it passes on.
 */
package app.viewmodel;

import android.app.Application;

import app.audio.segment.AbTestManager;
import app.audio.segment.Conductor;
import app.audio.segment.FlurryManager;
import app.audio.segment.PackManager;
import app.audio.segment.TutorialManager;
import app.cache.repository.TutorialRepository;

import f.b.d_2;

import h.a.a_2;

public final class TutorialViewModelFactory implements d_2 {
  /**
   * Providers are stored rather than their values, so nothing is resolved until get runs.
   */
  public final a_2<Application> applicationProvider;
  public final a_2<TutorialManager.TutorialParams> tutorialParamsProvider;
  public final a_2<TutorialRepository> tutorialRepositoryProvider;
  public final a_2<PackManager> packManagerProvider;
  public final a_2<Conductor> conductorProvider;
  public final a_2<FlurryManager> analyticsProvider;
  public final a_2<AbTestManager> abTestManagerProvider;

  public TutorialViewModelFactory(
      a_2<Application> applicationProvider,
      a_2<TutorialManager.TutorialParams> tutorialParamsProvider,
      a_2<TutorialRepository> tutorialRepositoryProvider,
      a_2<PackManager> packManagerProvider,
      a_2<Conductor> conductorProvider,
      a_2<FlurryManager> analyticsProvider,
      a_2<AbTestManager> abTestManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.tutorialParamsProvider = tutorialParamsProvider;
    this.tutorialRepositoryProvider = tutorialRepositoryProvider;
    this.packManagerProvider = packManagerProvider;
    this.conductorProvider = conductorProvider;
    this.analyticsProvider = analyticsProvider;
    this.abTestManagerProvider = abTestManagerProvider;
  }

  /**
   * Each call returns a fresh view model whose level stays unset until loadTutorial runs on it, so
   * callers should not expect to share state between results.
   */
  @Override
  public Object get() {
    // The arguments follow the constructor order.
    return new TutorialViewModel(
        applicationProvider.get(),
        tutorialParamsProvider.get(),
        tutorialRepositoryProvider.get(),
        packManagerProvider.get(),
        conductorProvider.get(),
        analyticsProvider.get(),
        abTestManagerProvider.get());
  }

  /**
   * Only forwards the seven providers to the constructor, in the same order, with no checks and no
   * caching of the built factory.
   */
  public static TutorialViewModelFactory create(
      a_2<Application> applicationProvider,
      a_2<TutorialManager.TutorialParams> tutorialParamsProvider,
      a_2<TutorialRepository> tutorialRepositoryProvider,
      a_2<PackManager> packManagerProvider,
      a_2<Conductor> conductorProvider,
      a_2<FlurryManager> analyticsProvider,
      a_2<AbTestManager> abTestManagerProvider) {
    return new TutorialViewModelFactory(
        applicationProvider,
        tutorialParamsProvider,
        tutorialRepositoryProvider,
        packManagerProvider,
        conductorProvider,
        analyticsProvider,
        abTestManagerProvider);
  }
}
