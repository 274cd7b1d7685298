// Stand-in for RxJava 2 Single (shrunk); hands on to the RxJava 3 Single it wraps.
// subscribe a(c_2) ends in "Void... later" so that javac tries it after flatMapCompletable
// a(e_2) (variable-arity phase): an expression lambda then means flatMapCompletable, a cast
// consumer or a block lambda that returns nothing can only mean subscribe.
package g.a;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.Callable;

public class n<T> {
    private final Single<T> source;

    public n(Single<T> source) {
        this.source = source;
    }

    public Single<T> rx3() {
        return source;
    }

    /** fromCallable: runs at subscription */
    public static <T> n<T> a(Callable<? extends T> callable) {
        return new n<>(Single.fromCallable(callable));
    }

    /** map */
    public <R> n<R> c(g.a.d.e_2<? super T, ? extends R> mapper) {
        return new n<>(source.map(mapper::apply));
    }

    /** subscribeOn */
    public n<T> b(Scheduler scheduler) {
        return new n<>(source.subscribeOn(scheduler));
    }

    /** observeOn */
    public n<T> a(Scheduler scheduler) {
        return new n<>(source.observeOn(scheduler));
    }

    /** subscribe(onSuccess) */
    public g.a.b.c_2 a(g.a.d.c_2<? super T> onSuccess, Void... later) {
        Disposable disposable = source.subscribe(onSuccess::a);
        return () -> disposable;
    }

    /** subscribe(onSuccess, onError) */
    public g.a.b.c_2 a(g.a.d.c_2<? super T> onSuccess, g.a.d.c_2<? super Throwable> onError) {
        Disposable disposable = source.subscribe(onSuccess::a, onError::a);
        return () -> disposable;
    }

    /** onErrorResumeNext */
    public n<T> a(n<? extends T> fallback) {
        // A null fallback fails only when an error arrives. RxJava 2's onErrorResumeNext rejects
        // it at this call.
        return new n<>(source.onErrorResumeNext(error -> fallback.rx3()));
    }

    /** flatMapCompletable */
    public Completable a(g.a.d.e_2<? super T, ? extends c_2> mapper) {
        // A null mapper fails only at the first success value. RxJava 2's flatMapCompletable
        // rejects it at this call.
        return new Completable(source.flatMapCompletable(value -> mapper.apply(value).rx3()));
    }

    /** blockingGet */
    public T b() {
        return source.blockingGet();
    }

    /** toObservable */
    public h_2<T> d() {
        return new h_2<>(source.toObservable());
    }

    /** toMaybe */
    public Maybe<T> c() {
        return new Maybe<>(source.toMaybe());
    }
}
