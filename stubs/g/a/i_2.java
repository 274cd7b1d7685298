// Stand-in for RxJava 2 ObservableEmitter (shrunk): a(value) = onNext, a() = onComplete,
// b() = isDisposed; g.a.h_2.a(j_2) hands each call on to the RxJava 3 ObservableEmitter.
package g.a;

/**
 * There is no onError here, unlike RxJava 2's emitter.
 */
public interface i_2<T> {
    void a(T value);

    void a();

    boolean b();
}
