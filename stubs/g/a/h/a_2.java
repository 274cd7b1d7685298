// Stand-in for RxJava 2 plugins.RxJavaPlugins (shrunk): the error handler a is the one RxJava 3's
// RxJavaPlugins calls with undeliverable errors (wrapped in g.a.c.d_2 as RxJava 2 did); a(source)
// = onAssembly, which adds no hooks.
package g.a.h;

import g.a.c.d_2;
import g.a.h_2;

import io.reactivex.rxjava3.exceptions.UndeliverableException;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class a_2 {
    /**
     * RxJava 3 calls this handler only after this class has loaded. RxJava 2 reads its handler on
     * every error.
     */
    public static volatile g.a.d.c_2<Throwable> a;

    static {
        // Without a handler, the error is thrown back to RxJava 3, which reports it as it does by
        // default (stack trace, then the thread's uncaught-exception handler).
        RxJavaPlugins.setErrorHandler(error -> {
            g.a.d.c_2<Throwable> handler = a;
            if (handler == null) {
                throw error;
            }
            handler.a(error instanceof UndeliverableException ? new d_2(error.getCause()) : error);
        });
    }

    public static g.a.a_2 a(g.a.a_2 source) {
        return source;
    }

    public static <T> h_2<T> a(h_2<T> source) {
        return source;
    }
}
