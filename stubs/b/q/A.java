// Stand-in for androidx.lifecycle.ProcessLifecycleOwner (shrunk): the singleton a, whose registry g
// is CREATED for the life of the process. attach(context) (called by the manifest's
// androidx.lifecycle.ProcessLifecycleOwnerInitializer) follows the application's activities as the
// library does: STARTED/RESUMED with the first started/resumed activity; back to STARTED and then
// CREATED only 700 ms after the last activity paused, so an activity recreated for a
// configuration change moves nothing. Each new application starts it afresh.
package b.q;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class A implements n {
    public static final A a = new A();

    public final o g = new o(this);
    private int started;
    private int resumed;
    private boolean pauseSent = true;
    private boolean stopSent = true;
    private Application application;
    private Handler handler;
    private final Runnable delayedPause = () -> {
        if (resumed == 0) {
            pauseSent = true;
            g.moveTo(j_2.b_2.STARTED);
        }
        dispatchStopIfNeeded();
    };

    private A() {
        g.moveTo(j_2.b_2.CREATED);
    }

    @Override
    public j_2 a() {
        return g;
    }

    private void dispatchStopIfNeeded() {
        if (started == 0 && pauseSent) {
            stopSent = true;
            g.moveTo(j_2.b_2.CREATED);
        }
    }

    public void attach(Context context) {
        Application app = (Application) context.getApplicationContext();
        // A different application resets the counters and moves the state back to CREATED here,
        // while ProcessLifecycleOwner is attached only once per process.
        if (app == application) {
            return;
        }
        // A new application (under Robolectric, each test's) is a new process: no activity yet.
        application = app;
        started = 0;
        resumed = 0;
        pauseSent = true;
        stopSent = true;
        g.moveTo(j_2.b_2.CREATED);
        handler = new Handler(Looper.getMainLooper());
        app.registerActivityLifecycleCallbacks(
                new Application.ActivityLifecycleCallbacks() {
                    @Override
                    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    }

                    @Override
                    public void onActivityStarted(Activity activity) {
                        if (++started == 1 && stopSent) {
                            stopSent = false;
                            g.moveTo(j_2.b_2.STARTED);
                        }
                    }

                    @Override
                    public void onActivityResumed(Activity activity) {
                        if (++resumed == 1) {
                            if (pauseSent) {
                                pauseSent = false;
                                g.moveTo(j_2.b_2.RESUMED);
                            } else {
                                handler.removeCallbacks(delayedPause);
                            }
                        }
                    }

                    @Override
                    public void onActivityPaused(Activity activity) {
                        if (--resumed == 0) {
                            handler.postDelayed(delayedPause, 700);
                        }
                    }

                    @Override
                    public void onActivityStopped(Activity activity) {
                        started--;
                        dispatchStopIfNeeded();
                    }

                    @Override
                    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                    }

                    @Override
                    public void onActivityDestroyed(Activity activity) {
                    }
                });
    }
}
