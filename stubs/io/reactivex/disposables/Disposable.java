// Stand-in for RxJava 2 io.reactivex.disposables.Disposable: wraps an RxJava 3 Disposable, which
// rx3() returns and dispose() hands on to.
package io.reactivex.disposables;

/**
 * Lacks RxJava 2's isDisposed().
 */
public interface Disposable {
    io.reactivex.rxjava3.disposables.Disposable rx3();

    default void dispose() {
        rx3().dispose();
    }
}
