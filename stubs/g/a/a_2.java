// Stand-in for RxJava 2 Completable (shrunk); hands on to the RxJava 3 Completable it wraps. The
// operators return the real-named io.reactivex.Completable, which extends this class.
// doOnError a(c_2) ends in "Void... later" so that javac tries it after onErrorResumeNext
// a(e_2) (variable-arity phase): an expression lambda then means onErrorResumeNext, a block
// lambda that returns nothing can only mean doOnError.
package g.a;

import io.reactivex.Completable;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;

import java.util.concurrent.Callable;

public class a_2 implements c_2 {
    private final io.reactivex.rxjava3.core.Completable source;

    public a_2(io.reactivex.rxjava3.core.Completable source) {
        this.source = source;
    }

    @Override
    public io.reactivex.rxjava3.core.Completable rx3() {
        return source;
    }

    /** fromCallable */
    public static Completable a(Callable<?> callable) {
        return new Completable(io.reactivex.rxjava3.core.Completable.fromCallable(callable));
    }

    /** fromAction */
    public static Completable b(Action action) {
        return new Completable(io.reactivex.rxjava3.core.Completable.fromAction(action));
    }

    /** subscribeOn */
    public Completable b(Scheduler scheduler) {
        return new Completable(source.subscribeOn(scheduler));
    }

    /** observeOn */
    public Completable a(Scheduler scheduler) {
        return new Completable(source.observeOn(scheduler));
    }

    /** andThen(CompletableSource) */
    public Completable a(c_2 next) {
        return new Completable(source.andThen(next.rx3()));
    }

    /** andThen(SingleSource) */
    public <T> n<T> a(n<T> next) {
        return new n<>(source.andThen(next.rx3()));
    }

    /** doOnSubscribe */
    public Completable b(g.a.d.c_2<? super g.a.b.c_2> onSubscribe) {
        // A null onSubscribe fails only when a subscriber arrives. RxJava 2 rejects it at this
        // call with NullPointerException.
        return new Completable(source.doOnSubscribe(disposable -> {
            g.a.b.c_2 wrapped = () -> disposable;
            onSubscribe.a(wrapped);
        }));
    }

    /** doFinally */
    public Completable a(Action onFinally) {
        return new Completable(source.doFinally(onFinally));
    }

    /** onErrorResumeNext */
    public Completable a(g.a.d.e_2<? super Throwable, ? extends c_2> fallback) {
        // A null fallback fails only when an error arrives. RxJava 2's onErrorResumeNext rejects
        // it at this call.
        return new Completable(source.onErrorResumeNext(error -> fallback.apply(error).rx3()));
    }

    /** doOnError */
    public Completable a(g.a.d.c_2<? super Throwable> onError, Void... later) {
        return new Completable(source.doOnError(onError::a));
    }

    /** onErrorComplete */
    public Completable c() {
        return new Completable(source.onErrorComplete());
    }

    /** subscribe() */
    public g.a.b.c_2 d() {
        Disposable disposable = source.subscribe();
        return () -> disposable;
    }

    /** blockingAwait: errors are thrown to the caller */
    public void b() {
        source.blockingAwait();
    }

    public io.reactivex.disposables.Disposable subscribe() {
        return d();
    }

    /** subscribe(onComplete, onError) */
    public g.a.b.c_2 a(Action onComplete, g.a.d.c_2<? super Throwable> onError) {
        Disposable disposable = source.subscribe(onComplete, onError::a);
        return () -> disposable;
    }

    /** subscribe(onComplete) */
    public g.a.b.c_2 c(Action onComplete) {
        Disposable disposable = source.subscribe(onComplete);
        return () -> disposable;
    }
}
