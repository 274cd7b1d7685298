// Stand-in for the AndroidX annotation @MainThread: a marker with no effect.
package androidx.annotation;

public @interface MainThread {
}
