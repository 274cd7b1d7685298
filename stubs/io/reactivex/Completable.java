// Stand-in for RxJava 2 io.reactivex.Completable (real name, shrunk members): extends g.a.a_2,
// which holds the members and hands on to the RxJava 3 Completable it wraps.
package io.reactivex;

import g.a.a_2;

public class Completable extends a_2 {
    public Completable(io.reactivex.rxjava3.core.Completable source) {
        super(source);
    }
}
