// Stand-in for AndroidX TransitionValues (shrunk): b the view, a its captured values; both are the
// platform android.transition.TransitionValues' own view and map.
package b.z;

import android.transition.TransitionValues;
import android.view.View;

import java.util.Map;

public class K {
    public final Map<String, Object> a;
    public final View b;

    K(TransitionValues values) {
        a = values.values;
        b = values.view;
    }
}
