// Stand-in for RxJava 2 CompositeDisposable (shrunk): b(d) = add, a(d...) = addAll, a() = clear,
// c() = dispose; the real-named CompositeDisposable does the work (on RxJava 3).
package g.a.b;

import io.reactivex.disposables.CompositeDisposable;

public class b_2 extends CompositeDisposable implements c_2 {
    public boolean b(c_2 disposable) {
        return add(disposable);
    }

    /**
     * This drops the boolean that RxJava 2's addAll returns.
     */
    public void a(c_2... all) {
        addAll(all);
    }

    public void a() {
        clear();
    }
}
