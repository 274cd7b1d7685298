// Stand-in for the AndroidX annotation @UiThread: a marker with no effect.
package androidx.annotation;

public @interface UiThread {
}
