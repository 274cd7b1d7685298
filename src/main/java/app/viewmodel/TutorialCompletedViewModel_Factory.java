/*
 * Holds six providers and turns them into a new TutorialCompletedViewModel on each get(). create
 * is a static shortcut to the constructor and takes the same argument order. Nothing is cached, so
 * two get() calls give two distinct view models, each with its dependencies fetched again from the
 * providers.
 */
package app.viewmodel;

import android.app.Application;

import app.audio.segment.FlurryManager;
import app.audio.segment.PackManager;
import app.cache.repository.PackRepository;
import app.core.common.MusicFilePlayer;
import app.ui.packs2.VideoAdPackDownloader;

import f.b.d_2;

import h.a.a_2;

/**
 * Builds a TutorialCompletedViewModel on every get().
 */
public final class TutorialCompletedViewModel_Factory implements d_2 {
    /**
     * Each provider is asked again on every get(). Whether it hands back a shared instance is up
     * to the provider.
     */
    public final a_2<Application> applicationProvider;

    public final a_2<MusicFilePlayer> playerProvider;

    public final a_2<PackRepository> packRepositoryProvider;

    public final a_2<VideoAdPackDownloader.DownloaderFactory> downloaderFactoryProvider;

    public final a_2<PackManager> packManagerProvider;

    public final a_2<FlurryManager> analyticsProvider;

    public TutorialCompletedViewModel_Factory(a_2<Application> applicationProvider, a_2<MusicFilePlayer> playerProvider, a_2<PackRepository> packRepositoryProvider, a_2<VideoAdPackDownloader.DownloaderFactory> downloaderFactoryProvider, a_2<PackManager> packManagerProvider, a_2<FlurryManager> analyticsProvider) {
        // Arguments are stored as given, with no null checks. A null provider fails only later,
        // inside get().
        this.applicationProvider = applicationProvider;
        this.playerProvider = playerProvider;
        this.packRepositoryProvider = packRepositoryProvider;
        this.downloaderFactoryProvider = downloaderFactoryProvider;
        this.packManagerProvider = packManagerProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static TutorialCompletedViewModel_Factory create(a_2<Application> applicationProvider, a_2<MusicFilePlayer> playerProvider, a_2<PackRepository> packRepositoryProvider, a_2<VideoAdPackDownloader.DownloaderFactory> downloaderFactoryProvider, a_2<PackManager> packManagerProvider, a_2<FlurryManager> analyticsProvider) {
        return new TutorialCompletedViewModel_Factory(applicationProvider, playerProvider, packRepositoryProvider, downloaderFactoryProvider, packManagerProvider, analyticsProvider);
    }

    @java.lang.Override
    public Object get() {
        // The player provider is passed unresolved. All other providers are resolved on each call,
        // in constructor order.
        return new TutorialCompletedViewModel(applicationProvider.get(), playerProvider, packRepositoryProvider.get(), downloaderFactoryProvider.get(), packManagerProvider.get(), analyticsProvider.get());
    }
}
