// Stands for dagger.internal.DoubleCheck (shrunk): a(provider) gives a lazy value that asks the
// provider once, on the first get(), and keeps that instance (also under concurrent calls).
// Hands on to the wrapped h.a.a_2 provider.
package f.b;

import h.a.a_2;

public final class c_2<T> implements f.a_2<T>, a_2<T> {
    private static final Object UNSET = new Object();

    private a_2<T> provider;
    private volatile Object instance = UNSET;

    private c_2(a_2<T> provider) {
        this.provider = provider;
    }

    /**
     * This always wraps and does not check for null. Dagger's lazy returns a provider that is
     * already a Lazy unchanged, and it rejects null.
     */
    public static <T> f.a_2<T> a(a_2<T> provider) {
        return new c_2<>(provider);
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
        Object result = instance;
        if (result == UNSET) {
            synchronized (this) {
                result = instance;
                if (result == UNSET) {
                    result = provider.get();
                    instance = result;
                    provider = null;
                }
            }
        }
        return (T) result;
    }
}
