// Stand-in for androidx.lifecycle.MediatorLiveData (shrunk): a(source, observer) = addSource,
// with the sources observed only while this LiveData is active (shares MediatorLiveData.Source).
package b.q;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import java.util.HashMap;
import java.util.Map;

public class s<T> extends u<T> {
    private final Map<LiveData<?>, MediatorLiveData.Source<?>> sources = new HashMap<>();

    public <S> void a(LiveData<S> source, v<? super S> onChanged) {
        MediatorLiveData.Source.add(this, sources, source, onChanged);
    }

    @Override
    protected void onActive() {
        for (MediatorLiveData.Source<?> source : sources.values()) {
            source.plug();
        }
    }

    @Override
    protected void onInactive() {
        for (MediatorLiveData.Source<?> source : sources.values()) {
            source.unplug();
        }
    }
}
