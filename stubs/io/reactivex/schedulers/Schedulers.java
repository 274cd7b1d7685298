// Stand-in for RxJava 2 io.reactivex.schedulers.Schedulers (shrunk member): a() = io(), handed on
// to RxJava 3 Schedulers.io().
package io.reactivex.schedulers;

import io.reactivex.rxjava3.core.Scheduler;

public final class Schedulers {
    public static Scheduler a() {
        return io.reactivex.rxjava3.schedulers.Schedulers.io();
    }
}
