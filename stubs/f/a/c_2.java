// Stands for dagger-android's DaggerBroadcastReceiver (shrunk): an android.content
// .BroadcastReceiver whose onReceive injects the receiver through the application's injector
// (a new injection for every broadcast); subclasses call super.onReceive first.
package f.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.android.HasAndroidInjector;

public abstract class c_2 extends BroadcastReceiver {

    /**
     * An application that lacks HasAndroidInjector fails here with ClassCastException;
     * dagger-android throws a RuntimeException instead.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        ((HasAndroidInjector) context.getApplicationContext()).androidInjector().a(this);
    }
}
