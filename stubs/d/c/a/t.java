// Stands for the video-cache library's storage helper under its shrunk name (cache directory).
// Hands on to the Android platform's application cache directory.
package d.c.a;

import android.app.Application;

import java.io.File;

public final class t {
    private t() {
    }

    public static File a(Application application) {
        // The library's storage helper prefers the external cache directory when external storage
        // is mounted.
        return new File(application.getCacheDir(), "video-cache");
    }
}
