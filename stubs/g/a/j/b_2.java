// Stand-in for RxJava 2 subjects.PublishSubject (shrunk): no replay; hands on to an RxJava 3
// PublishSubject.
package g.a.j;

import io.reactivex.rxjava3.subjects.PublishSubject;

public class b_2<T> extends e_2<T> {
    public b_2() {
        super(PublishSubject.create());
    }
}
