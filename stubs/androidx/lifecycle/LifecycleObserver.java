// Stand-in for androidx.lifecycle.LifecycleObserver: marker of what b.q.j_2.a(..) (addObserver)
// takes.
package androidx.lifecycle;

public interface LifecycleObserver {
}
