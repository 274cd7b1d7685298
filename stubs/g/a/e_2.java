// Stand-in for RxJava 2 Maybe (shrunk); hands on to the RxJava 3 Maybe it wraps. The operators
// return the real-named io.reactivex.Maybe, which extends this class.
package g.a;

import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.Single;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;

public class e_2<T> implements MaybeSource<T> {
    private final io.reactivex.rxjava3.core.Maybe<T> source;

    public e_2(io.reactivex.rxjava3.core.Maybe<T> source) {
        this.source = source;
    }

    @Override
    public io.reactivex.rxjava3.core.Maybe<T> rx3() {
        return source;
    }

    /**
     * flatMap. The mapper may return a raw MaybeSource (RecordRepository.loadFile does): a bound
     * of MaybeSource<? extends R> would need an unchecked conversion, which erases this call's
     * result to a raw Maybe.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public <R> Maybe<R> a(g.a.d.e_2<? super T, ? extends MaybeSource> mapper) {
        // A null mapper fails only at the first success value. RxJava 2's flatMap rejects it at
        // this call.
        return new Maybe<>(source.flatMap(value -> (io.reactivex.rxjava3.core.Maybe<R>) mapper.apply(value).rx3()));
    }

    /** isEmpty */
    public Single<Boolean> a() {
        return new Single<>(source.isEmpty());
    }

    /** toObservable */
    public h_2<T> b() {
        return new h_2<>(source.toObservable());
    }

    /** observeOn */
    public Maybe<T> a(Scheduler scheduler) {
        return new Maybe<>(source.observeOn(scheduler));
    }

    /** subscribeOn */
    public Maybe<T> b(Scheduler scheduler) {
        return new Maybe<>(source.subscribeOn(scheduler));
    }

    /** subscribe(onSuccess, onError, onComplete) */
    public g.a.b.c_2 a(g.a.d.c_2<? super T> onSuccess, g.a.d.c_2<? super Throwable> onError, Action onComplete) {
        Disposable disposable = source.subscribe(onSuccess::a, onError::a, onComplete);
        return () -> disposable;
    }
}
