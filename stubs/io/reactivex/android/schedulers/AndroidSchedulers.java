// Stand-in for RxAndroid io.reactivex.android.schedulers.AndroidSchedulers: mainThread() is the
// main-Looper scheduler of g.a.a.a.b_2.
package io.reactivex.android.schedulers;

import io.reactivex.rxjava3.core.Scheduler;

public final class AndroidSchedulers {
    public static Scheduler mainThread() {
        return g.a.a.a.b_2.a();
    }
}
