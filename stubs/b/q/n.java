// Stand-in for androidx.lifecycle.LifecycleOwner (shrunk): a() = getLifecycle. Extends the
// real-named LifecycleOwner so one owner serves both names.
package b.q;

public interface n extends androidx.lifecycle.LifecycleOwner {
    @Override
    j_2 a();
}
