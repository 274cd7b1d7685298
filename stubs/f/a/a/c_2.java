// Stands for dagger-android's DaggerFragment (shrunk): a fragment (b.m.a.h_2) that injects itself
// when attached, before its own a(Context), through the injector of the nearest parent fragment
// that has one, else of its activity, else of the application; its own androidInjector (written
// by the component) then injects its child fragments.
package f.a.a;

import android.app.Activity;
import android.content.Context;

import b.m.a.h_2;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

public abstract class c_2 extends h_2 implements HasAndroidInjector {
    public DispatchingAndroidInjector<Object> androidInjector;

    @Override
    public void a(Context context) {
        findInjector().a(this);
        super.a(context);
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }

    private AndroidInjector<Object> findInjector() {
        for (h_2 parent = v_2; parent != null; parent = parent.v_2) {
            if (parent instanceof HasAndroidInjector) {
                return ((HasAndroidInjector) parent).androidInjector();
            }
        }
        Activity activity = ya();
        if (activity instanceof HasAndroidInjector) {
            return ((HasAndroidInjector) activity).androidInjector();
        }
        if (activity.getApplication() instanceof HasAndroidInjector) {
            return ((HasAndroidInjector) activity.getApplication()).androidInjector();
        }
        throw new IllegalArgumentException("No injector was found for " + getClass().getName());
    }
}
