/*
 * Each call builds a new d.c.a.g_2: helper objects and a File derived from the application go, in
 * a fixed order, into a c_2 configuration, which is passed in with null as the second argument.
 */
package app.di.module;

import android.app.Application;

import java.io.File;

public class CacheModule {
    public d.c.a.g_2 provideHttpCache(Application application) {
        d.c.a.c.a_2 directoryGetter = new d.c.a.c.a_2(application);
        File externalCacheDirectory = d.c.a.t.a(application);
        // this instance is not used
        new d.c.a.a.g_2(512L * 1024 * 1024);
        d.c.a.a.f_2 cacheNaming = new d.c.a.a.f_2();
        d.c.a.b.a_2 headersSource = new d.c.a.b.a_2();
        // 20L * 1024 * 1024 is 20,971,520, that is 20 MiB, and is computed in long.
        d.c.a.a.g_2 cacheLimit = new d.c.a.a.g_2(20L * 1024 * 1024);
        d.c.a.c_2 diskCacheConfig = new d.c.a.c_2(
                externalCacheDirectory, cacheNaming, cacheLimit, directoryGetter, headersSource);

        return new d.c.a.g_2(diskCacheConfig, null);
    }
}
