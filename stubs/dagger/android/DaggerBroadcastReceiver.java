// Stands for dagger-android's DaggerBroadcastReceiver (real name); the same class as its shrunk
// twin f.a.c_2, which does the injection.
package dagger.android;

public abstract class DaggerBroadcastReceiver extends f.a.c_2 {
}
