// Stand-in for androidx.lifecycle.DefaultLifecycleObserver (shrunk). Callbacks, each given the
// owner: a = onCreate, b = onStart, c = onResume, e = onPause, d = onStop, f = onDestroy (d is
// the stop that Recorder uses to end a recording when the app leaves the foreground).
package b.q;

import androidx.lifecycle.LifecycleObserver;

public interface d_2 extends LifecycleObserver {
    default void a(n owner) {
    }

    default void b(n owner) {
    }

    default void c(n owner) {
    }

    default void e(n owner) {
    }

    default void d(n owner) {
    }

    default void f(n owner) {
    }
}
