/*
 * Dependency-injection factory that builds a TutorialRepository from the tutorial file manager and
 * tutorial DAO providers.
 */
package app.cache.repository;

import app.audio.segment.TutorialFileManager;
import app.cache.dao.TutorialInfoDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TutorialRepositoryFactory implements Factory<TutorialRepository> {
  public final Provider<TutorialFileManager> tutorialFileSourceProvider;

  public final Provider<TutorialInfoDao> tutorialDaoProvider;

  public TutorialRepositoryFactory(
      Provider<TutorialFileManager> tutorialFileSourceProvider,
      Provider<TutorialInfoDao> tutorialDaoProvider) {
    this.tutorialFileSourceProvider = tutorialFileSourceProvider;
    this.tutorialDaoProvider = tutorialDaoProvider;
  }

  /**
   * Every call reads both providers again and returns a new repository.
   */
  @Override
  public TutorialRepository get() {
    return new TutorialRepository(tutorialFileSourceProvider.get(), tutorialDaoProvider.get());
  }
}
