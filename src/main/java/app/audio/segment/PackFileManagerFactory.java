/*
 * Builds a new PackFileManager on each get() call, passing the values from the application, gson,
 * thumbnail URI builder and HTTP client providers in constructor order. Each build calls every
 * provider's get() once, so whether those dependencies are shared depends on what the providers
 * return.
 */
package app.audio.segment;

import android.app.Application;

import d.g.c.p;

import f.b.d_2;

import h.a.a_2;

import i.B;

public final class PackFileManagerFactory implements d_2 {

    public final a_2<Application> applicationProvider;
    public final a_2<p> gsonProvider;
    public final a_2<ThumbnailUriBuilder> thumbnailUriBuilderProvider;
    public final a_2<B> httpClientProvider;

    public PackFileManagerFactory(a_2<Application> applicationProvider,
                                  a_2<p> gsonProvider,
                                  a_2<ThumbnailUriBuilder> thumbnailUriBuilderProvider,
                                  a_2<B> httpClientProvider) {
        this.applicationProvider = applicationProvider;
        this.gsonProvider = gsonProvider;
        this.thumbnailUriBuilderProvider = thumbnailUriBuilderProvider;
        this.httpClientProvider = httpClientProvider;
    }

    @Override
    public Object get() {
        return new PackFileManager(
            applicationProvider.get(),
            gsonProvider.get(),
            thumbnailUriBuilderProvider.get(),
            httpClientProvider.get()
        );
    }
}
