// Stands for the video-cache library's config under its shrunk name. A plain stand-in that keeps
// what it is given; hands on to nothing.
package d.c.a;

import java.io.File;

public class c_2 {
    public final File cacheRoot;
    public final d.c.a.a.f_2 fileNameGenerator;
    public final d.c.a.a.g_2 diskUsage;
    public final d.c.a.c.a_2 sourceInfoStorage;
    public final d.c.a.b.a_2 headerInjector;

    public c_2(File cacheRoot, d.c.a.a.f_2 fileNameGenerator, d.c.a.a.g_2 diskUsage,
               d.c.a.c.a_2 sourceInfoStorage, d.c.a.b.a_2 headerInjector) {
        this.cacheRoot = cacheRoot;
        this.fileNameGenerator = fileNameGenerator;
        this.diskUsage = diskUsage;
        this.sourceInfoStorage = sourceInfoStorage;
        this.headerInjector = headerInjector;
    }
}
