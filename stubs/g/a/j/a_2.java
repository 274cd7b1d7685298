// Stand-in for RxJava 2 subjects.BehaviorSubject (shrunk): replays the latest value to new
// subscribers; c holds that value (callers seed it with c.lazySet). Hands on to an RxJava 3
// BehaviorSubject, started with c's value until the first a(value).
package g.a.j;

import g.a.h_2;

import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.concurrent.atomic.AtomicReference;

public class a_2<T> extends e_2<T> {
    public final AtomicReference<Object> c;

    public a_2() {
        this(BehaviorSubject.create(), new AtomicReference<>());
    }

    @SuppressWarnings("unchecked")
    private a_2(BehaviorSubject<T> subject, AtomicReference<Object> value) {
        super(subject, io.reactivex.rxjava3.core.Observable.defer(() ->
                subject.hasValue() || value.get() == null ? subject : subject.startWithItem((T) value.get())));
        this.c = value;
    }

    @Override
    public void a(T value) {
        c.set(value);
        super.a(value);
    }

    @Override
    @SuppressWarnings("unchecked")
    public T b() {
        return (T) c.get();
    }

    /** takeUntil(predicate) */
    public h_2<T> b(Predicate<? super T> stop) {
        return new h_2<>(rx3().takeUntil(stop));
    }
}
