// Stand-in for RxJava 2 internal CompletableError (shrunk): a Completable that fails with the
// given error, handed on to RxJava 3 Completable.error.
package g.a.e.e.a;

import g.a.a_2;

public class b_2 extends a_2 {
    public b_2(Throwable error) {
        super(io.reactivex.rxjava3.core.Completable.error(error));
    }
}
