// Stand-in for androidx.lifecycle.ProcessLifecycleOwner (shrunk): the singleton a, whose registry g
// is CREATED for the life of the process. attach(context) follows the application's activities:
// STARTED/RESUMED while any activity is started/resumed, back to CREATED when none is.
package b.q;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

public class A implements n {
    public static final A a = new A();

    public final o g = new o(this);
    private int started;
    private int resumed;
    private boolean attached;

    private A() {
        g.moveTo(j_2.b_2.CREATED);
    }

    @Override
    public j_2 a() {
        return g;
    }

    public void attach(Context context) {
        if (attached) {
            return;
        }
        attached = true;
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(
                new Application.ActivityLifecycleCallbacks() {
                    @Override
                    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    }

                    @Override
                    public void onActivityStarted(Activity activity) {
                        if (++started == 1 && resumed == 0) {
                            g.moveTo(j_2.b_2.STARTED);
                        }
                    }

                    @Override
                    public void onActivityResumed(Activity activity) {
                        if (++resumed == 1) {
                            g.moveTo(j_2.b_2.RESUMED);
                        }
                    }

                    @Override
                    public void onActivityPaused(Activity activity) {
                        if (--resumed == 0) {
                            g.moveTo(j_2.b_2.STARTED);
                        }
                    }

                    @Override
                    public void onActivityStopped(Activity activity) {
                        if (--started == 0) {
                            g.moveTo(j_2.b_2.CREATED);
                        }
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
