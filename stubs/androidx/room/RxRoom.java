// Stands for Room's RxRoom (real name): createObservable runs the query at subscription and again
// after every committed write to one of the named tables (as the database's invalidation tracker
// b.w.h_2 tells), on the database's executor. Hands on to RxJava 3 (io.reactivex.rxjava3) and returns
// it wrapped in the shrunk Observable g.a.h_2, which is an io.reactivex.Observable.
package androidx.room;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.Callable;

public class RxRoom {
    public static <T> g.a.h_2<T> createObservable(RoomDatabase database, boolean inTransaction,
            String[] tableNames, Callable<T> query) {
        Scheduler scheduler = Schedulers.from(inTransaction ? database.transactionExecutor : database.queryExecutor);
        return new g.a.h_2<>(io.reactivex.rxjava3.core.Observable.create(emitter -> {
                    ObservableEmitter<Object> serial = emitter.serialize();
                    Runnable stop = database.tracker.observe(tableNames, () -> serial.onNext(tableNames));
                    serial.setCancellable(stop::run);
                    serial.onNext(tableNames);
                })
                .subscribeOn(scheduler)
                .unsubscribeOn(scheduler)
                .observeOn(scheduler)
                .concatMapMaybe(written -> Maybe.fromCallable(query)));
    }
}
