// Stands for the video-cache library's source-info storage under its shrunk name. A plain stand-in
// that keeps the application; hands on to nothing.
package d.c.a.c;

import android.app.Application;

public class a_2 {
    public final Application application;

    /**
     * Only kept; the library's storage keeps source info in a SQLite database.
     */
    public a_2(Application application) {
        this.application = application;
    }
}
