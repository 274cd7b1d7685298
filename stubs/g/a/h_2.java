// Stand-in for RxJava 2 Observable (shrunk): extends the real-named io.reactivex.Observable, whose
// operators it uses; adds the static create (a(j_2)) and concat (a(h_2, h_2)).
// Hands on to the RxJava 3 Observable it wraps.
package g.a;

public class h_2<T> extends io.reactivex.Observable<T> {
    public h_2(io.reactivex.rxjava3.core.Observable<T> source) {
        super(source);
    }

    /**
     * create. The trailing "Void... later" keeps a lambda passed to a subject's a(..) off this
     * overload (see io.reactivex.Observable); callers pass a cast j_2.
     */
    @SuppressWarnings("unchecked")
    public static <T> h_2<T> a(j_2<?> source, Void... later) {
        j_2<T> onSubscribe = (j_2<T>) source;
        // A null source fails only on subscription. RxJava 2's create rejects it at this call.
        return new h_2<>(io.reactivex.rxjava3.core.Observable.create(emitter -> onSubscribe.a(new i_2<T>() {
            @Override
            public void a(T value) {
                emitter.onNext(value);
            }

            @Override
            public void a() {
                emitter.onComplete();
            }

            @Override
            public boolean b() {
                return emitter.isDisposed();
            }
        })));
    }

    /** concat */
    public static <T> h_2<T> a(h_2<? extends T> first, h_2<? extends T> second) {
        return new h_2<>(io.reactivex.rxjava3.core.Observable.concat(first.rx3(), second.rx3()));
    }
}
