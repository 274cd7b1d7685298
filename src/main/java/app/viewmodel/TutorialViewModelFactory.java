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

/**
 * Provider-backed factory. Each get() reads all seven providers and builds a new
 * TutorialViewModel.
 */
public final class TutorialViewModelFactory implements d_2 {
  public final a_2<Application> applicationProvider;
  public final a_2<TutorialManager.TutorialParams> playerFactoryProvider;
  public final a_2<TutorialRepository> musicPlayerProvider;
  public final a_2<PackManager> repositoryProvider;
  public final a_2<Conductor> trackerProvider;
  public final a_2<FlurryManager> analyticsProvider;
  public final a_2<AbTestManager> feedbackProvider;

  public TutorialViewModelFactory(
      a_2<Application> applicationProvider,
      a_2<TutorialManager.TutorialParams> playerFactoryProvider,
      a_2<TutorialRepository> musicPlayerProvider,
      a_2<PackManager> repositoryProvider,
      a_2<Conductor> trackerProvider,
      a_2<FlurryManager> analyticsProvider,
      a_2<AbTestManager> feedbackProvider) {
    this.applicationProvider = applicationProvider;
    this.playerFactoryProvider = playerFactoryProvider;
    this.musicPlayerProvider = musicPlayerProvider;
    this.repositoryProvider = repositoryProvider;
    this.trackerProvider = trackerProvider;
    this.analyticsProvider = analyticsProvider;
    this.feedbackProvider = feedbackProvider;
  }

  @Override
  public Object get() {
    // The arguments follow the constructor order. Note that musicPlayerProvider supplies the
    // TutorialRepository and repositoryProvider supplies the PackManager, so the field names do
    // not match the types they carry.
    return new TutorialViewModel(
        applicationProvider.get(),
        playerFactoryProvider.get(),
        musicPlayerProvider.get(),
        repositoryProvider.get(),
        trackerProvider.get(),
        analyticsProvider.get(),
        feedbackProvider.get());
  }

  /**
   * Static form of the constructor. It takes the same providers in the same order and builds
   * nothing until get() is called.
   */
  public static TutorialViewModelFactory create(
      a_2<Application> applicationProvider,
      a_2<TutorialManager.TutorialParams> playerFactoryProvider,
      a_2<TutorialRepository> musicPlayerProvider,
      a_2<PackManager> repositoryProvider,
      a_2<Conductor> trackerProvider,
      a_2<FlurryManager> analyticsProvider,
      a_2<AbTestManager> feedbackProvider) {
    return new TutorialViewModelFactory(
        applicationProvider,
        playerFactoryProvider,
        musicPlayerProvider,
        repositoryProvider,
        trackerProvider,
        analyticsProvider,
        feedbackProvider);
  }
}
