// Stands for dagger-android's DaggerApplication (shrunk): an android.app.Application that
// injects itself in onCreate() through the injector its c() builds (the app's component). The
// component writes androidInjector, which activities and receivers are then injected through.
package f.a.a;

import android.app.Application;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

public abstract class b_2 extends Application implements HasAndroidInjector {
    public DispatchingAndroidInjector<Object> androidInjector;

    public abstract f.a.a_2<? extends b_2> c();

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate() {
        super.onCreate();
        ((f.a.a_2<b_2>) c()).a(this);
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        // Null until onCreate has injected; DaggerApplication's androidInjector injects first when
        // needed, so earlier callers still get one.
        return androidInjector;
    }
}
