// Stand-in for androidx.lifecycle.LifecycleEventObserver: an observer told of every lifecycle event
// by the registry b.q.o (used by LiveData's lifecycle-bound observers and by bindings).
package androidx.lifecycle;

public interface LifecycleEventObserver extends LifecycleObserver {
    void onStateChanged(b.q.n source, b.q.j_2.a_2 event);
}
