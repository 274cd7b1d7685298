/*
 * Supplies a new VideoAdPackDownloader.DownloaderFactory on each get(), bound to the
 * PackFileManager that provider.get() returns at that time.
 */
package app.ui.packs2;

import app.audio.segment.PackFileManager;

import f.b.d_2;

import h.a.a_2;

public final class VideoAdPackDownloaderProvider implements d_2 {

    public final a_2<PackFileManager> provider;

    public VideoAdPackDownloaderProvider(a_2<PackFileManager> provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        return new VideoAdPackDownloader.DownloaderFactory(provider.get());
    }

}
