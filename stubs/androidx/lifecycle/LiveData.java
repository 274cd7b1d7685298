// Stand-in for androidx.lifecycle.LiveData (real name, partly shrunk members): keeps a value and a
// version; observers bound to an owner get the value while the owner is at least STARTED (and the
// current value when they become active) and are removed when it is DESTROYED. Shrunk members:
// a(owner, observer) = observe, a() = getValue, static a(..) = assertMainThread, b() =
// hasActiveObservers, b(wrapper) = dispatchingValue, fields c (observers), e (value), g (version).
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

import b.q.j_2;
import b.q.v;

public abstract class LiveData<T> {
    static final int START_VERSION = -1;
    static final Object NOT_SET = new Object();

    public final b.c.a.b.b_2<v<? super T>, b_2> c = new b.c.a.b.b_2<>();
    public volatile Object e;
    public int g;
    private int activeCount;
    private boolean dispatching;
    private boolean dispatchInvalidated;
    private final Object pendingLock = new Object();
    private Object pendingValue = NOT_SET;

    public LiveData(T value) {
        e = value;
        g = START_VERSION + 1;
    }

    public LiveData() {
        e = NOT_SET;
        g = START_VERSION;
    }

    /**
     * assertMainThread. The unused varargs tail keeps it out of reach of every one-argument call
     * that b.q.u.a(T) (setValue) can take, null included.
     */
    public static void a(String method, Object... unused) {
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            throw new IllegalStateException("Cannot invoke " + method + " on a background thread");
        }
    }

    public void a(b.q.n owner, v<? super T> observer) {
        observeOn(owner, observer);
    }

    public void observe(LifecycleOwner owner, v<? super T> observer) {
        if (owner instanceof b.q.n) {
            a((b.q.n) owner, observer);
        } else {
            observeOn(owner, observer);
        }
    }

    private void observeOn(LifecycleOwner owner, v<? super T> observer) {
        a("observe");
        if (owner.a().getCurrentState() == j_2.b_2.DESTROYED) {
            return;
        }
        LifecycleBoundObserver wrapper = new LifecycleBoundObserver(owner, observer);
        b_2 existing = c.b(observer, wrapper);
        if (existing != null && !existing.a(owner)) {
            throw new IllegalArgumentException("Cannot add the same observer with different lifecycles");
        }
        if (existing == null) {
            owner.a().a(wrapper);
        }
    }

    public void observeForever(v<? super T> observer) {
        a("observeForever");
        b_2 wrapper = new AlwaysActiveObserver(observer);
        b_2 existing = c.b(observer, wrapper);
        if (existing instanceof LifecycleBoundObserver) {
            throw new IllegalArgumentException("Cannot add the same observer with different lifecycles");
        }
        if (existing == null) {
            wrapper.activeStateChanged(true);
        }
    }

    public void removeObserver(v<? super T> observer) {
        a("removeObserver");
        b_2 removed = c.remove(observer);
        if (removed != null) {
            removed.detach();
            removed.activeStateChanged(false);
        }
    }

    @SuppressWarnings("unchecked")
    public T getValue() {
        Object value = e;
        return value != NOT_SET ? (T) value : null;
    }

    public T a() {
        return getValue();
    }

    public boolean b() {
        return activeCount > 0;
    }

    protected void setValue(T value) {
        a("setValue");
        g++;
        e = value;
        b(null);
    }

    protected void postValue(T value) {
        boolean post;
        synchronized (pendingLock) {
            post = pendingValue == NOT_SET;
            pendingValue = value;
        }
        if (post) {
            new Handler(Looper.getMainLooper()).post(this::setPosted);
        }
    }

    @SuppressWarnings("unchecked")
    private void setPosted() {
        Object value;
        synchronized (pendingLock) {
            value = pendingValue;
            pendingValue = NOT_SET;
        }
        setValue((T) value);
    }

    protected void onActive() {
    }

    protected void onInactive() {
    }

    public void b(b_2 initiator) {
        if (dispatching) {
            dispatchInvalidated = true;
            return;
        }
        dispatching = true;
        do {
            dispatchInvalidated = false;
            if (initiator != null) {
                considerNotify(initiator);
                initiator = null;
            } else {
                for (b_2 wrapper : c.values()) {
                    considerNotify(wrapper);
                    if (dispatchInvalidated) {
                        break;
                    }
                }
            }
        } while (dispatchInvalidated);
        dispatching = false;
    }

    @SuppressWarnings("unchecked")
    private void considerNotify(b_2 wrapper) {
        if (!wrapper.active) {
            return;
        }
        if (!wrapper.shouldBeActive()) {
            wrapper.activeStateChanged(false);
            return;
        }
        if (wrapper.lastVersion >= g) {
            return;
        }
        wrapper.lastVersion = g;
        wrapper.observer.a((T) e);
    }

    /**
     * The library keeps a flag so that a count change made from inside onActive or onInactive is
     * handled in a loop after that callback returns. This stub has no such flag, so a change made
     * inside one callback runs the next callback nested within it.
     */
    private void changeActiveCounter(int change) {
        boolean wasActive = activeCount > 0;
        activeCount += change;
        if (!wasActive && activeCount > 0) {
            onActive();
        } else if (wasActive && activeCount == 0) {
            onInactive();
        }
    }

    /** LiveData.ObserverWrapper (shrunk): a(owner) = isAttachedTo. */
    public abstract class b_2 {
        final v<? super T> observer;
        boolean active;
        int lastVersion = START_VERSION;

        b_2(v<? super T> observer) {
            this.observer = observer;
        }

        abstract boolean shouldBeActive();

        public boolean a(LifecycleOwner owner) {
            return false;
        }

        void detach() {
        }

        void activeStateChanged(boolean newActive) {
            if (newActive == active) {
                return;
            }
            active = newActive;
            changeActiveCounter(active ? 1 : -1);
            if (active) {
                b(this);
            }
        }
    }

    /** Delivers while its owner is at least STARTED; removes itself when the owner is destroyed. */
    public class LifecycleBoundObserver extends b_2 implements LifecycleEventObserver {
        final LifecycleOwner owner;

        public LifecycleBoundObserver(LifecycleOwner owner, v<? super T> observer) {
            super(observer);
            this.owner = owner;
        }

        @Override
        boolean shouldBeActive() {
            return owner.a().getCurrentState().isAtLeast(j_2.b_2.STARTED);
        }

        @Override
        public void onStateChanged(b.q.n source, j_2.a_2 event) {
            if (owner.a().getCurrentState() == j_2.b_2.DESTROYED) {
                removeObserver(observer);
                return;
            }
            activeStateChanged(shouldBeActive());
        }

        @Override
        public boolean a(LifecycleOwner owner) {
            return this.owner == owner;
        }

        @Override
        void detach() {
            owner.a().removeObserver(this);
        }
    }

    private class AlwaysActiveObserver extends b_2 {
        AlwaysActiveObserver(v<? super T> observer) {
            super(observer);
        }

        @Override
        boolean shouldBeActive() {
            return true;
        }
    }
}
