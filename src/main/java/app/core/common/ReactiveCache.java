package app.core.common;

import g.a.j.b_2;

import java.util.concurrent.ConcurrentHashMap;

public class ReactiveCache <K, V> {
    public final b.c.a.c.a_2<K, V> loader;
    /**
     * ConcurrentHashMap rejects null keys and null values.
     */
    public final ConcurrentHashMap<K, LoadingEntry> entries = new ConcurrentHashMap<>();
    /**
     * Pushed into an entry's subject to make it load its key, the first time or again. It is
     * static, so all instances share it.
     */
    public static Object LOAD_SIGNAL = new Object();

    public ReactiveCache(b.c.a.c.a_2<K, V> loader) {
        this.loader = loader;
    }

    public class LoadingEntry {
        public final g.a.h_2<V> stream;
        public final g.a.j.e_2<Object> subject = new b_2<>().f();

        /**
         * The lambda captures key, so each entry loads only its own key through loader.apply.
         */
        public LoadingEntry(K key) {
            stream = subject.c(o -> loader.apply(key)).a(1);
            ((g.a.f.a_2)stream).f();
        }
    }
}
