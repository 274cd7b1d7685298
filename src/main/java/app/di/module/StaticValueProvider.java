package app.di.module;

import dagger.internal.Factory;

public final class StaticValueProvider implements Factory {
    /**
     * Holds no state, so this one shared instance serves every caller.
     */
    public static final StaticValueProvider INSTANCE = new StaticValueProvider();

    @Override
    public Object get() {
        b.q.o instance = b.q.A.a.g;
        d.g.b.a.b.d.e_2.a(instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }
}
