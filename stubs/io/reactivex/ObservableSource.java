// Stand-in for RxJava 2 io.reactivex.ObservableSource: anything an io.reactivex.Observable
// operator accepts as a source; hands on to RxJava 3 through rx3().
package io.reactivex;

/**
 * Lacks RxJava 2's subscribe(Observer).
 */
public interface ObservableSource<T> {
    io.reactivex.rxjava3.core.Observable<T> rx3();
}
