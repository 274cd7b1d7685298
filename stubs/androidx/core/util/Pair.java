// Stand-in for AndroidX core's Pair: the platform android.util.Pair (fields first and second).
package androidx.core.util;

/**
 * Unlike AndroidX's Pair, this is an android.util.Pair instance and has no static create.
 */
public class Pair<F, S> extends android.util.Pair<F, S> {

    public Pair(F first, S second) {
        super(first, second);
    }
}
