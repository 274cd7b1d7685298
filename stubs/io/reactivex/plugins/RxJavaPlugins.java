// Stand-in for RxJava 2 io.reactivex.plugins.RxJavaPlugins: onAssembly adds no hooks; the error
// handler lives in g.a.h.a_2.
package io.reactivex.plugins;

import io.reactivex.Observable;

public final class RxJavaPlugins {
    public static <T> Observable<T> onAssembly(Observable<T> source) {
        return source;
    }
}
