// Stand-in for AndroidX LinearOutSlowInInterpolator: the Material decelerate curve, a cubic Bezier
// (0, 0) (0.2, 1) evaluated by the platform android.view.animation.PathInterpolator.
package androidx.interpolator.view.animation;

import android.view.animation.PathInterpolator;

public class LinearOutSlowInInterpolator extends PathInterpolator {

    public LinearOutSlowInInterpolator() {
        super(0f, 0f, 0.2f, 1f);
    }
}
