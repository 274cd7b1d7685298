// Stand-in for RxJava 2 io.reactivex.MaybeSource: what g.a.e_2 (Maybe) implements; hands on to
// RxJava 3 through rx3().
package io.reactivex;

public interface MaybeSource<T> {
    io.reactivex.rxjava3.core.Maybe<T> rx3();
}
