// Stand-in for the AndroidX annotation @WorkerThread: a marker with no effect.
package androidx.annotation;

public @interface WorkerThread {
}
