// Stand-in for androidx.lifecycle.Lifecycle (shrunk): a(observer) = addObserver; nested b_2 =
// State, a_2 = Event. The registry b.q.o does the work.
package b.q;

import androidx.lifecycle.LifecycleObserver;

public abstract class j_2 {

    public abstract void a(LifecycleObserver observer);

    public abstract void removeObserver(LifecycleObserver observer);

    public abstract b_2 getCurrentState();

    /** Lifecycle.State, in order. */
    public enum b_2 {
        DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED;

        public boolean isAtLeast(b_2 state) {
            return compareTo(state) >= 0;
        }
    }

    /** Lifecycle.Event. */
    public enum a_2 {
        /**
         * There is no ON_ANY here, unlike Lifecycle.Event, which also has ON_ANY.
         */
        ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY
    }
}
