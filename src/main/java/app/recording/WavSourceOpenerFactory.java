/*
 * Supplies WavSourceOpener instances, building each one on demand from the reader that the
 * injected provider returns.
 */
package app.recording;

import app.audio.segment.PackAssetReader;

import f.b.d_2;

import h.a.a_2;

public final class WavSourceOpenerFactory implements d_2 {
    public final a_2<PackAssetReader> packAssetReaderProvider;

    public WavSourceOpenerFactory(a_2<PackAssetReader> packAssetReaderProvider) {
        this.packAssetReaderProvider = packAssetReaderProvider;
    }

    @Override
    public Object get() {
        // Each call creates a new opener instead of reusing one.
        return new WavSourceOpener(packAssetReaderProvider.get());
    }
}
