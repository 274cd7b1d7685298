// Stands for dagger-android's HasAndroidInjector: an application, activity or fragment that
// injects the targets below it. The injecting bases look it up as dagger-android does.
package dagger.android;

public interface HasAndroidInjector {
    AndroidInjector<Object> androidInjector();
}
