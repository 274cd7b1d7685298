// Stand-in for AndroidX collection's SparseArrayCompat (shrunk): the platform android.util.SparseArray
// (get, get with default, put, remove) with the shrunk a(key) = get, c(key, value) = put and
// a() = clear.
package b.f;

import android.util.SparseArray;

public class j_2<E> extends SparseArray<E> {

    public j_2(int initialCapacity) {
        super(initialCapacity);
    }

    public E a(int key) {
        return get(key);
    }

    public void c(int key, E value) {
        put(key, value);
    }

    public void a() {
        clear();
    }
}
