/*
 * Supplies a new ChannelPacksScreen.Factory on each get(), built around the ThumbnailUriBuilder
 * that provider.get() returns at that moment.
 */
package app.ui.packs2;

import app.audio.segment.ThumbnailUriBuilder;

import f.b.d_2;

import h.a.a_2;

public final class ChannelPacksScreenProvider implements d_2 {

    public final a_2<ThumbnailUriBuilder> provider;

    public ChannelPacksScreenProvider(a_2<ThumbnailUriBuilder> provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        return new ChannelPacksScreen.Factory(provider.get());
    }

}
