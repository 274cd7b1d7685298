/*
 * Hands out the b.q.o value held in field g of b.q.A.a. Every get reads that static field anew, so
 * the next call sees any change to it.
 */
package app.di.module;

import dagger.internal.Factory;

public final class ProcessLifecycleProvider implements Factory {
    /**
     * Holds no state, so this one shared instance serves every caller.
     */
    public static final ProcessLifecycleProvider INSTANCE = new ProcessLifecycleProvider();

    @Override
    public Object get() {
        b.q.o lifecycle = b.q.A.a.g;
        d.g.b.a.b.d.e_2.a(lifecycle, "Cannot return null from a non-@Nullable @Provides method");
        return lifecycle;
    }
}
