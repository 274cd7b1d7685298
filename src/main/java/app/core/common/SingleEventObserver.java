/*
 * Observer wrapper that forwards a value only while its SingleLiveEvent has one pending, clearing
 * the flag atomically so each value passes at most once.
 */
package app.core.common;

import b.q.v;

public class SingleEventObserver implements v {
    public final SingleLiveEvent liveEvent;
    public final v observer;

    public SingleEventObserver(SingleLiveEvent liveEvent, v observer) {
        this.liveEvent = liveEvent;
        this.observer = observer;
    }

    @Override
    public void a(Object t) {
        if (liveEvent.pending.compareAndSet(true, false))
            observer.a(t);
    }
}
