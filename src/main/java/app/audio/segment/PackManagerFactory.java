/*
 * Builds a new PackManager on each get() call from the pack file manager, conductor, Application
 * and LocalPackLoader providers, in the constructor's argument order. Each build calls every
 * provider's get() once, so whether those dependencies are shared depends on what the providers
 * return.
 */
package app.audio.segment;

import android.app.Application;

import app.cache.repository.LocalPackLoader;

import f.b.d_2;

import h.a.a_2;

public final class PackManagerFactory implements d_2 {

    public final a_2<PackFileManager> packFileManagerProvider;
    public final a_2<Conductor> conductorProvider;
    public final a_2<Application> applicationProvider;
    public final a_2<LocalPackLoader> localPackLoaderProvider;

    public PackManagerFactory(a_2<PackFileManager> packFileManagerProvider,
                              a_2<Conductor> conductorProvider,
                              a_2<Application> applicationProvider,
                              a_2<LocalPackLoader> localPackLoaderProvider) {
        this.packFileManagerProvider = packFileManagerProvider;
        this.conductorProvider = conductorProvider;
        this.applicationProvider = applicationProvider;
        this.localPackLoaderProvider = localPackLoaderProvider;
    }

    @Override
    public Object get() {
        return new PackManager(
            packFileManagerProvider.get(),
            conductorProvider.get(),
            applicationProvider.get(),
            localPackLoaderProvider.get());
    }
}
