// Stand-in for RxJava 2 subjects.ReplaySubject (shrunk): b(size) = createWithSize, replays the
// last size values; hands on to an RxJava 3 ReplaySubject.
package g.a.j;

import io.reactivex.rxjava3.subjects.ReplaySubject;

public class c_2<T> extends e_2<T> {
    private c_2(ReplaySubject<T> subject) {
        super(subject);
    }

    public static <T> c_2<T> b(int size) {
        return new c_2<>(ReplaySubject.createWithSize(size));
    }
}
