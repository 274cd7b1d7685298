// Stand-in for AndroidX NotificationCompatJellybean (shrunk): a(action extras) gives the non-null
// bundles keyed by their index, or null when there are none.
package b.i.a;

import android.os.Bundle;
import android.util.SparseArray;

import java.util.List;

public final class k_2 {

    private k_2() {
    }

    public static SparseArray<Bundle> a(List<Bundle> extras) {
        SparseArray<Bundle> map = null;
        for (int i = 0; i < extras.size(); i++) {
            if (extras.get(i) != null) {
                if (map == null) {
                    map = new SparseArray<>();
                }
                map.put(i, extras.get(i));
            }
        }
        return map;
    }
}
