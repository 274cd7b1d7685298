// Stand-in for androidx.lifecycle.LifecycleRegistry (shrunk): the lifecycle an owner drives with
// moveTo(state); field b_4 is the current state. Observers (b.q.d_2 callbacks and
// LifecycleEventObservers) are stepped through every event between their state and the new one,
// newly added observers are brought up to the current state.
package b.q;

import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class o extends j_2 {
    public j_2.b_2 b_4 = j_2.b_2.INITIALIZED;
    private final n owner;
    private final Map<LifecycleObserver, j_2.b_2> observers = new LinkedHashMap<>();

    public o(n owner) {
        this.owner = owner;
    }

    @Override
    public void a(LifecycleObserver observer) {
        if (observers.containsKey(observer)) {
            return;
        }
        observers.put(observer, b_4 == j_2.b_2.DESTROYED ? j_2.b_2.DESTROYED : j_2.b_2.INITIALIZED);
        sync();
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        observers.remove(observer);
    }

    @Override
    public j_2.b_2 getCurrentState() {
        return b_4;
    }

    public void moveTo(j_2.b_2 state) {
        if (b_4 == state) {
            return;
        }
        b_4 = state;
        sync();
    }

    private void sync() {
        // Observers are stepped in the order they were added, going up and going down, while
        // LifecycleRegistry moves them down in reverse order of adding.
        for (LifecycleObserver observer : new ArrayList<>(observers.keySet())) {
            j_2.b_2 at = observers.get(observer);
            while (at != null && at != j_2.b_2.DESTROYED && at.compareTo(b_4) < 0) {
                j_2.a_2 event = at == j_2.b_2.INITIALIZED ? j_2.a_2.ON_CREATE
                        : at == j_2.b_2.CREATED ? j_2.a_2.ON_START : j_2.a_2.ON_RESUME;
                observers.put(observer, j_2.b_2.values()[at.ordinal() + 1]);
                dispatch(observer, event);
                at = observers.get(observer);
            }
            while (at != null && at.compareTo(b_4) > 0) {
                j_2.a_2 event = at == j_2.b_2.RESUMED ? j_2.a_2.ON_PAUSE
                        : at == j_2.b_2.STARTED ? j_2.a_2.ON_STOP
                        : at == j_2.b_2.CREATED ? j_2.a_2.ON_DESTROY : null;
                observers.put(observer, at == j_2.b_2.RESUMED ? j_2.b_2.STARTED
                        : at == j_2.b_2.STARTED ? j_2.b_2.CREATED : j_2.b_2.DESTROYED);
                if (event != null) {
                    dispatch(observer, event);
                }
                at = observers.get(observer);
            }
        }
    }

    private void dispatch(LifecycleObserver observer, j_2.a_2 event) {
        // Observers that are neither d_2 nor LifecycleEventObserver get no events here, while
        // LifecycleRegistry also calls methods annotated with OnLifecycleEvent.
        if (observer instanceof d_2) {
            d_2 callbacks = (d_2) observer;
            switch (event) {
                case ON_CREATE: callbacks.a(owner); break;
                case ON_START: callbacks.b(owner); break;
                case ON_RESUME: callbacks.c(owner); break;
                case ON_PAUSE: callbacks.e(owner); break;
                case ON_STOP: callbacks.d(owner); break;
                case ON_DESTROY: callbacks.f(owner); break;
            }
        }
        if (observer instanceof LifecycleEventObserver) {
            ((LifecycleEventObserver) observer).onStateChanged(owner, event);
        }
    }
}
