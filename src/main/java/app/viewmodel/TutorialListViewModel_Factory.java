/*
 * Builds TutorialListViewModel instances from four providers, one for each constructor argument.
 */
package app.viewmodel;

import android.app.Application;

import app.audio.segment.AbTestManager;
import app.audio.segment.PackManager;
import app.cache.repository.TutorialRepository;

import f.b.d_2;

import h.a.a_2;

public final class TutorialListViewModel_Factory implements d_2 {
    /**
     * Providers are stored as given and read only in get.
     */
    public final a_2<Application> applicationProvider;

    public final a_2<TutorialRepository> tutorialRepositoryProvider;

    public final a_2<PackManager> packManagerProvider;

    public final a_2<AbTestManager> analyticsProvider;

    public TutorialListViewModel_Factory(a_2<Application> applicationProvider, a_2<TutorialRepository> tutorialRepositoryProvider, a_2<PackManager> packManagerProvider, a_2<AbTestManager> analyticsProvider) {
        this.applicationProvider = applicationProvider;
        this.tutorialRepositoryProvider = tutorialRepositoryProvider;
        this.packManagerProvider = packManagerProvider;
        this.analyticsProvider = analyticsProvider;
    }

    /**
     * Reads each provider at call time and returns a new TutorialListViewModel; the argument order
     * is application, repository, pack manager, analytics, as the constructor expects.
     */
    @java.lang.Override
    public Object get() {
        return new TutorialListViewModel(applicationProvider.get(), tutorialRepositoryProvider.get(), packManagerProvider.get(), analyticsProvider.get());
    }
}
