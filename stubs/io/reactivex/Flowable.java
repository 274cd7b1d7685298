// Stand-in for RxJava 2 io.reactivex.Flowable; wraps an RxJava 3 Flowable, which bufferSize()
// hands on to.
package io.reactivex;

public class Flowable<T> {
    private final io.reactivex.rxjava3.core.Flowable<T> source;

    public Flowable(io.reactivex.rxjava3.core.Flowable<T> source) {
        this.source = source;
    }

    public io.reactivex.rxjava3.core.Flowable<T> rx3() {
        return source;
    }

    public static int bufferSize() {
        return io.reactivex.rxjava3.core.Flowable.bufferSize();
    }
}
