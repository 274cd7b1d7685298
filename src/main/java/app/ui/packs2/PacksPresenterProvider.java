/*
 * Supplies a new PacksPresenter.Factory on each get(), wrapping the AdapterFactory that
 * provider.get() returns at that moment.
 */
package app.ui.packs2;

import app.ui.packs.MultiPackAdapter;

import f.b.d_2;

import h.a.a_2;

public final class PacksPresenterProvider implements d_2 {

    public final a_2<MultiPackAdapter.AdapterFactory> provider;

    public PacksPresenterProvider(a_2<MultiPackAdapter.AdapterFactory> provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        return new PacksPresenter.Factory(provider.get());
    }

}
