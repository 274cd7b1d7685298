// Stand-in for RxJava 2 io.reactivex.Single (real name, shrunk members); hands on to the RxJava 3
// Single it wraps. flatMapCompletable a(e_2) ends in "Void... later" so that javac tries it after
// subscribe a(c_2): a lambda that returns nothing is then a subscriber, a block lambda returning a
// Completable can only be the mapper.
package io.reactivex;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.Callable;

public class Single<T> {
    private final io.reactivex.rxjava3.core.Single<T> source;

    public Single(io.reactivex.rxjava3.core.Single<T> source) {
        this.source = source;
    }

    public io.reactivex.rxjava3.core.Single<T> rx3() {
        return source;
    }

    /** fromCallable: runs at subscription */
    public static <T> Single<T> a(Callable<? extends T> callable) {
        return new Single<>(io.reactivex.rxjava3.core.Single.fromCallable(callable));
    }

    /** flatMapCompletable */
    public Completable a(g.a.d.e_2<? super T, ? extends g.a.c_2> mapper, Void... later) {
        // A null mapper is not rejected here, unlike RxJava 2, which throws NullPointerException
        // at once; here it fails only when a value arrives, as an error.
        return new Completable(source.flatMapCompletable(value -> mapper.apply(value).rx3()));
    }

    /** subscribeOn */
    public Single<T> b(Scheduler scheduler) {
        return new Single<>(source.subscribeOn(scheduler));
    }

    /** observeOn */
    public Single<T> a(Scheduler scheduler) {
        return new Single<>(source.observeOn(scheduler));
    }

    /** subscribe(onSuccess) */
    public g.a.b.c_2 a(g.a.d.c_2<? super T> onSuccess) {
        Disposable disposable = source.subscribe(onSuccess::a);
        return () -> disposable;
    }

    /** subscribe(onSuccess, onError) */
    public g.a.b.c_2 a(g.a.d.c_2<? super T> onSuccess, g.a.d.c_2<? super Throwable> onError) {
        Disposable disposable = source.subscribe(onSuccess::a, onError::a);
        return () -> disposable;
    }
}
