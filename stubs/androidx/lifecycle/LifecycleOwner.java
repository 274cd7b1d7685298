// Stand-in for androidx.lifecycle.LifecycleOwner (real name): something with a lifecycle.
// Its one member is the shrunk getLifecycle(), so b.q.n (the shrunk twin) just extends this.
package androidx.lifecycle;

public interface LifecycleOwner {
    b.q.j_2 a();
}
