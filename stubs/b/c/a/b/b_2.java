// Stand-in for androidx.arch.core.internal.SafeIterableMap (shrunk): LiveData's observer map.
// b(key, value) = putIfAbsent (returns the value already there); iteration works on a copy, so
// observers may be added or removed while values are delivered.
package b.c.a.b;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class b_2<K, V> {
    private final Map<K, V> map = new LinkedHashMap<>();

    public V b(K key, V value) {
        V existing = map.get(key);
        if (existing == null) {
            map.put(key, value);
        }
        return existing;
    }

    public V remove(K key) {
        return map.remove(key);
    }

    public List<V> values() {
        return new ArrayList<>(map.values());
    }
}
