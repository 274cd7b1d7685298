// Stand-in for RxJava 2 subjects.Subject (shrunk): a(value) and onNext, b() = the latest value,
// f() = toSerialized, and every Observable operator; hands on to the RxJava 3 Subject it wraps.
package g.a.j;

import g.a.h_2;

import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.ReplaySubject;
import io.reactivex.rxjava3.subjects.Subject;

public class e_2<T> extends h_2<T> {
    private final Subject<T> subject;

    public e_2(Subject<T> subject) {
        this(subject, subject);
    }

    protected e_2(Subject<T> subject, io.reactivex.rxjava3.core.Observable<T> source) {
        super(source);
        this.subject = subject;
    }

    public void a(T value) {
        subject.onNext(value);
    }

    public void onNext(T value) {
        a(value);
    }

    /**
     * On a subject the callers pass an int as the next value: javac binds a(int) (replay) before it
     * boxes for a(T), so this emits it instead. Nothing replays a subject through this name.
     */
    @Override
    @SuppressWarnings("unchecked")
    public g.a.f.a_2<T> a(int value) {
        a((T) Integer.valueOf(value));
        // This returns null, not the ConnectableObservable that RxJava 2's replay(int) gives.
        return null;
    }

    public T b() {
        if (subject instanceof ReplaySubject) {
            return ((ReplaySubject<T>) subject).getValue();
        }
        return subject instanceof BehaviorSubject ? ((BehaviorSubject<T>) subject).getValue() : null;
    }

    public e_2<T> f() {
        return new e_2<>(subject.toSerialized(), rx3());
    }
}
