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
 * Despite its name, this builds a TutorialCompletedViewModel on every get().
 */
public final class PackViewModel_Factory implements d_2 {
    public final a_2<Application> applicationProvider;

    public final a_2<MusicFilePlayer> serviceProvider;

    public final a_2<PackRepository> repositoryProvider;

    public final a_2<VideoAdPackDownloader.DownloaderFactory> playerFactoryProvider;

    public final a_2<PackManager> appRepositoryProvider;

    public final a_2<FlurryManager> preferenceProvider;

    public PackViewModel_Factory(a_2<Application> applicationProvider, a_2<MusicFilePlayer> serviceProvider, a_2<PackRepository> repositoryProvider, a_2<VideoAdPackDownloader.DownloaderFactory> playerFactoryProvider, a_2<PackManager> appRepositoryProvider, a_2<FlurryManager> preferenceProvider) {
        this.applicationProvider = applicationProvider;
        this.serviceProvider = serviceProvider;
        this.repositoryProvider = repositoryProvider;
        this.playerFactoryProvider = playerFactoryProvider;
        this.appRepositoryProvider = appRepositoryProvider;
        this.preferenceProvider = preferenceProvider;
    }

    public static PackViewModel_Factory create(a_2<Application> applicationProvider, a_2<MusicFilePlayer> serviceProvider, a_2<PackRepository> repositoryProvider, a_2<VideoAdPackDownloader.DownloaderFactory> playerFactoryProvider, a_2<PackManager> appRepositoryProvider, a_2<FlurryManager> preferenceProvider) {
        return new PackViewModel_Factory(applicationProvider, serviceProvider, repositoryProvider, playerFactoryProvider, appRepositoryProvider, preferenceProvider);
    }

    @java.lang.Override
    public Object get() {
        // The player provider is passed unresolved. All other providers are resolved on each call,
        // in constructor order.
        return new TutorialCompletedViewModel(applicationProvider.get(), serviceProvider, repositoryProvider.get(), playerFactoryProvider.get(), appRepositoryProvider.get(), preferenceProvider.get());
    }
}
