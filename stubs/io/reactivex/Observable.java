// Stand-in for RxJava 2 io.reactivex.Observable, with the real and the shrunk member names the
// code calls; hands on to the RxJava 3 Observable it wraps. g.a.h_2 (the shrunk name) extends it
// as the code assigns them, so the operators live here and return g.a.h_2.
// Shrunk overloads that an implicitly typed lambda would make ambiguous end in "Void... later":
// javac then tries them only after the others (variable-arity phase), so a lambda picks
// a(c_2) (subscribe) and a cast function picks them.
package io.reactivex;

import g.a.h_2;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Function3;
import io.reactivex.rxjava3.functions.Predicate;

public class Observable<T> implements ObservableSource<T> {
    private final io.reactivex.rxjava3.core.Observable<T> source;

    public Observable(io.reactivex.rxjava3.core.Observable<T> source) {
        this.source = source;
    }

    @Override
    public io.reactivex.rxjava3.core.Observable<T> rx3() {
        return source;
    }

    /** combineLatest */
    public static <A, B, R> h_2<R> a(ObservableSource<? extends A> first, ObservableSource<? extends B> second,
            BiFunction<? super A, ? super B, ? extends R> combiner) {
        return combineLatest(first, second, combiner);
    }

    public static <A, B, R> h_2<R> combineLatest(ObservableSource<? extends A> first,
            ObservableSource<? extends B> second, BiFunction<? super A, ? super B, ? extends R> combiner) {
        return new h_2<>(io.reactivex.rxjava3.core.Observable.combineLatest(first.rx3(), second.rx3(), combiner));
    }

    public static <A, B, C, R> h_2<R> combineLatest(ObservableSource<? extends A> first,
            ObservableSource<? extends B> second, ObservableSource<? extends C> third,
            Function3<? super A, ? super B, ? super C, ? extends R> combiner) {
        return new h_2<>(io.reactivex.rxjava3.core.Observable.combineLatest(
                first.rx3(), second.rx3(), third.rx3(), combiner));
    }

    /** take */
    public h_2<T> a(long count) {
        return take(count);
    }

    /** replay(bufferSize), connected later by f() */
    public g.a.f.a_2<T> a(int bufferSize) {
        return new g.a.f.a_2<>(source.replay(bufferSize));
    }

    /** observeOn */
    public h_2<T> a(Scheduler scheduler) {
        return observeOn(scheduler);
    }

    /** concatWith */
    public h_2<T> a(h_2<? extends T> next) {
        return new h_2<>(source.concatWith(next.rx3()));
    }

    /** doOnComplete */
    public h_2<T> a(Action onComplete) {
        return new h_2<>(source.doOnComplete(onComplete));
    }

    /** subscribe(onNext) */
    public g.a.b.c_2 a(g.a.d.c_2<? super T> onNext) {
        return subscribe(onNext);
    }

    /** subscribe(onNext, onError) */
    public g.a.b.c_2 a(g.a.d.c_2<? super T> onNext, g.a.d.c_2<? super Throwable> onError) {
        return subscribe(onNext, onError);
    }

    /** subscribe(onNext, onError, onComplete) */
    public g.a.b.c_2 a(g.a.d.c_2<? super T> onNext, g.a.d.c_2<? super Throwable> onError, Action onComplete) {
        Disposable disposable = source.subscribe(onNext::a, onError::a, onComplete);
        return () -> disposable;
    }

    /** switchMap */
    public <R> h_2<R> a(io.reactivex.functions.Function<? super T, ? extends ObservableSource<? extends R>> mapper,
            Void... later) {
        // A null mapper fails only at the first item. RxJava 2's switchMap rejects it at this call
        // with NullPointerException.
        return new h_2<>(source.switchMap(value -> mapper.apply(value).rx3()));
    }

    /** map */
    public <R> h_2<R> c(g.a.d.e_2<? super T, ? extends R> mapper) {
        return new h_2<>(source.map(mapper::apply));
    }

    /** subscribeOn */
    public h_2<T> b(Scheduler scheduler) {
        return new h_2<>(source.subscribeOn(scheduler));
    }

    /** onErrorResumeNext */
    public h_2<T> b(h_2<? extends T> fallback) {
        // A null fallback fails only when an error arrives. RxJava 2's onErrorResumeNext rejects
        // it at this call.
        return new h_2<>(source.onErrorResumeNext(error -> fallback.rx3()));
    }

    /** doOnComplete */
    public h_2<T> b(Action onComplete) {
        return a(onComplete);
    }

    /** switchMap */
    public <R> h_2<R> b(g.a.d.e_2<? super T, ? extends ObservableSource<? extends R>> mapper, Void... later) {
        // As in the other switchMap, a null mapper fails only at the first item, not at this call
        // as in RxJava 2.
        return new h_2<>(source.switchMap(value -> mapper.apply(value).rx3()));
    }

    /** distinctUntilChanged */
    public h_2<T> d() {
        return new h_2<>(source.distinctUntilChanged());
    }

    /** ignoreElements */
    public Completable e() {
        return new Completable(source.ignoreElements());
    }

    public h_2<T> observeOn(Scheduler scheduler) {
        return new h_2<>(source.observeOn(scheduler));
    }

    public g.a.b.c_2 subscribe(g.a.d.c_2<? super T> onNext) {
        Disposable disposable = source.subscribe(onNext::a);
        return () -> disposable;
    }

    public g.a.b.c_2 subscribe(g.a.d.c_2<? super T> onNext, g.a.d.c_2<? super Throwable> onError) {
        Disposable disposable = source.subscribe(onNext::a, onError::a);
        return () -> disposable;
    }

    public h_2<T> filter(Predicate<? super T> predicate) {
        return new h_2<>(source.filter(predicate));
    }

    public h_2<T> take(long count) {
        return new h_2<>(source.take(count));
    }

    public <R> h_2<R> map(io.reactivex.functions.Function<? super T, ? extends R> mapper) {
        return new h_2<>(source.map(mapper::apply));
    }
}
