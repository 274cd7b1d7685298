// Stand-in for androidx.lifecycle.MediatorLiveData (real name): addSource(source, observer) calls
// the observer with each new value of the source while this LiveData has active observers.
// Source is shared with the shrunk twin b.q.s.
package androidx.lifecycle;

import java.util.HashMap;
import java.util.Map;

import b.q.v;

public class MediatorLiveData<T> extends MutableLiveData<T> {
    private final Map<LiveData<?>, Source<?>> sources = new HashMap<>();

    /**
     * This stub has no removeSource, which the library has, so a source once added stays until the
     * mediator itself is dropped.
     */
    public <S> void addSource(LiveData<S> source, v<? super S> onChanged) {
        Source.add(this, sources, source, onChanged);
    }

    @Override
    protected void onActive() {
        for (Source<?> source : sources.values()) {
            source.plug();
        }
    }

    @Override
    protected void onInactive() {
        for (Source<?> source : sources.values()) {
            source.unplug();
        }
    }

    /** One source of a mediator: passes on each version of the source's value once. */
    public static final class Source<V> implements v<V> {
        final LiveData<V> liveData;
        final v<? super V> observer;
        int version = START_VERSION;

        Source(LiveData<V> liveData, v<? super V> observer) {
            this.liveData = liveData;
            this.observer = observer;
        }

        public static <S> void add(LiveData<?> mediator, Map<LiveData<?>, Source<?>> sources,
                LiveData<S> source, v<? super S> onChanged) {
            Source<S> added = new Source<>(source, onChanged);
            Source<?> existing = sources.get(source);
            if (existing != null && existing.observer != onChanged) {
                throw new IllegalArgumentException("This source was already added with the different observer");
            }
            if (existing == null) {
                sources.put(source, added);
                if (mediator.b()) {
                    added.plug();
                }
            }
        }

        public void plug() {
            liveData.observeForever(this);
        }

        public void unplug() {
            liveData.removeObserver(this);
        }

        @Override
        public void a(V value) {
            if (version != liveData.g) {
                version = liveData.g;
                observer.a(value);
            }
        }
    }
}
