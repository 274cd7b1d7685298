// Stand-in for RxJava 2 observables.ConnectableObservable (shrunk): f() = connect; hands on to the
// RxJava 3 ConnectableObservable it wraps.
package g.a.f;

import g.a.h_2;

import io.reactivex.rxjava3.observables.ConnectableObservable;

public class a_2<T> extends h_2<T> {
    private final ConnectableObservable<T> connectable;

    public a_2(ConnectableObservable<T> connectable) {
        super(connectable);
        this.connectable = connectable;
    }

    /**
     * This drops the Disposable that RxJava 2's connect() returns.
     */
    public void f() {
        connectable.connect();
    }
}
