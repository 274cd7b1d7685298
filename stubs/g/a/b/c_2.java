// Stand-in for RxJava 2 Disposable (shrunk): b() = isDisposed, c() = dispose; hands on to the
// RxJava 3 Disposable that rx3() returns (a subscription's is wrapped as "() -> disposable").
package g.a.b;

import io.reactivex.disposables.Disposable;

public interface c_2 extends Disposable {
    default boolean b() {
        return rx3().isDisposed();
    }

    default void c() {
        rx3().dispose();
    }
}
