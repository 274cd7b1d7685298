// Stand-in for RxJava 2 internal ObservableCombineLatest: combineLatest over an array or Iterable
// of sources, handed on to RxJava 3 Observable.combineLatest(Iterable, Function, bufferSize).
package io.reactivex.internal.operators.observable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ObservableCombineLatest<T, R> extends Observable<R> {
    public ObservableCombineLatest(ObservableSource<? extends T>[] sources,
            Iterable<? extends ObservableSource<? extends T>> sourcesIterable,
            Function<? super Object[], ? extends R> combiner, int bufferSize, boolean delayError) {
        // The sources are read once, here in the constructor, unlike RxJava 2, which reads the
        // array or Iterable anew on every subscription.
        super(combine(sources != null ? Arrays.asList(sources) : sourcesIterable, combiner, bufferSize, delayError));
    }

    private static <T, R> io.reactivex.rxjava3.core.Observable<R> combine(
            Iterable<? extends ObservableSource<? extends T>> sources,
            Function<? super Object[], ? extends R> combiner, int bufferSize, boolean delayError) {
        List<io.reactivex.rxjava3.core.Observable<? extends T>> rx3Sources = new ArrayList<>();
        for (ObservableSource<? extends T> source : sources) {
            rx3Sources.add(source.rx3());
        }
        return delayError
                ? io.reactivex.rxjava3.core.Observable.combineLatestDelayError(rx3Sources, combiner::apply, bufferSize)
                : io.reactivex.rxjava3.core.Observable.combineLatest(rx3Sources, combiner::apply, bufferSize);
    }
}
