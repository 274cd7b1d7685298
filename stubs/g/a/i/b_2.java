// Stand-in for RxJava 2 schedulers.Schedulers (shrunk): a() = io(), handed on to RxJava 3
// Schedulers.io() (its Scheduler type serves every stand-in).
package g.a.i;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class b_2 {
    public static Scheduler a() {
        return Schedulers.io();
    }
}
