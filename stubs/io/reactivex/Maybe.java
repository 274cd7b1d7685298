// Stand-in for RxJava 2 io.reactivex.Maybe (real name, shrunk members): extends g.a.e_2, which
// holds the operators and hands on to the RxJava 3 Maybe it wraps; adds a(callable) =
// fromCallable (a null result completes empty).
package io.reactivex;

import g.a.e_2;

import java.util.concurrent.Callable;

public class Maybe<T> extends e_2<T> {
    public Maybe(io.reactivex.rxjava3.core.Maybe<T> source) {
        super(source);
    }

    public static <T> Maybe<T> a(Callable<? extends T> callable) {
        return new Maybe<>(io.reactivex.rxjava3.core.Maybe.fromCallable(callable));
    }
}
