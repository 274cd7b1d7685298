// Stand-in for RxAndroid AndroidSchedulers (shrunk): a() = mainThread(), an RxJava 3 Scheduler
// whose tasks are posted to the main Looper (android.os.Handler).
package g.a.a.a;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class b_2 {
    private static final Scheduler MAIN_THREAD =
            Schedulers.from(task -> new Handler(Looper.getMainLooper()).post(task));

    public static Scheduler a() {
        return MAIN_THREAD;
    }
}
