// Stand-in for RxJava 2 internal ObservableError (shrunk): an Observable that fails with the
// supplied error, handed on to RxJava 3 Observable.error.
package g.a.e.e.d;

import g.a.h_2;

import java.util.concurrent.Callable;

public class i_2<T> extends h_2<T> {
    public i_2(Callable<? extends Throwable> errorSupplier) {
        super(io.reactivex.rxjava3.core.Observable.error(errorSupplier::call));
    }
}
