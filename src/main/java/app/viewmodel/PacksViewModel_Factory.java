/*
 * Dagger factory that stores one provider for each PacksViewModel dependency and builds a new view
 * model on each get call. Every provider except playerProvider is resolved at that moment, so each
 * instance receives whatever the providers return then. The static create method only wraps the
 * providers, and nothing is resolved until get runs.
 */
package app.viewmodel;

import android.app.Application;

import app.cache.repository.PackRepository;
import app.ui.packs2.VideoAdPackDownloader;
import app.audio.segment.FlurryManager;
import app.audio.segment.PackManager;
import app.audio.segment.ThumbnailUriBuilder;
import app.core.common.MusicFilePlayer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PacksViewModel_Factory implements Factory<PacksViewModel> {
    public final Provider<PackRepository> packServiceProvider;

    /**
     * Supplies the factory that get passes on; the view model, not this class, calls create on it
     * with itself as listener.
     */
    public final Provider<VideoAdPackDownloader.DownloaderFactory> downloaderFactoryProvider;

    public final Provider<PackManager> packManagerProvider;

    public final Provider<Application> applicationProvider;

    /**
     * Kept as a provider and handed to the view model as is, unlike the other six, which get
     * resolves.
     */
    public final Provider<MusicFilePlayer> playerProvider;

    public final Provider<ThumbnailUriBuilder> thumbnailUriBuilderProvider;

    public final Provider<FlurryManager> analyticsProvider;

    /**
     * Stores the providers without calling any of them.
     */
    public PacksViewModel_Factory(Provider<PackRepository> packServiceProvider,
                                  Provider<VideoAdPackDownloader.DownloaderFactory> downloaderFactoryProvider,
                                  Provider<PackManager> packManagerProvider, Provider<Application> applicationProvider, Provider<MusicFilePlayer> playerProvider,
                                  Provider<ThumbnailUriBuilder> thumbnailUriBuilderProvider, Provider<FlurryManager> analyticsProvider) {
        this.packServiceProvider = packServiceProvider;
        this.downloaderFactoryProvider = downloaderFactoryProvider;
        this.packManagerProvider = packManagerProvider;
        this.applicationProvider = applicationProvider;
        this.playerProvider = playerProvider;
        this.thumbnailUriBuilderProvider = thumbnailUriBuilderProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public PacksViewModel get() {
        // playerProvider is passed unresolved, so MusicListManager can obtain players on demand.
        // Argument order must match the PacksViewModel constructor: service, downloader factory,
        // pack manager, application, player provider, thumbnail URI builder, analytics.
        return new PacksViewModel(packServiceProvider.get(), downloaderFactoryProvider.get(), packManagerProvider.get(), applicationProvider.get(), playerProvider, thumbnailUriBuilderProvider.get(), analyticsProvider.get());
    }

    /**
     * Static equivalent of the constructor with the same parameter order; it calls no provider.
     */
    public static PacksViewModel_Factory create(Provider<PackRepository> packServiceProvider,
                                                Provider<VideoAdPackDownloader.DownloaderFactory> downloaderFactoryProvider, Provider<PackManager> packManagerProvider, Provider<Application> applicationProvider, Provider<MusicFilePlayer> playerProvider,
                                                Provider<ThumbnailUriBuilder> thumbnailUriBuilderProvider,
                                                Provider<FlurryManager> analyticsProvider) {
        return new PacksViewModel_Factory(packServiceProvider, downloaderFactoryProvider, packManagerProvider, applicationProvider, playerProvider, thumbnailUriBuilderProvider, analyticsProvider);
    }
}
