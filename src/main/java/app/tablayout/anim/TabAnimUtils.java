/*
 * Shared tab animation helpers: one FastOutSlowIn interpolator held in a static field, plus
 * integer linear interpolation.
 */
package app.tablayout.anim;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

public class TabAnimUtils {
    public static final Interpolator interpolator;

    /**
     * Rounds the scaled distance before adding the start. For example, lerp(10, 30, 0.25f) =
     * round(5.0) + 10 = 15. A fraction of 0 gives startValue, 1 gives endValue, and fractions
     * outside that range overshoot.
     */
    public static int lerp(int startValue, int endValue, float fraction) {
        return Math.round(fraction * (endValue - startValue)) + startValue;
    }

    static {
        new LinearInterpolator();
        interpolator = new FastOutSlowInInterpolator();
        new FastOutLinearInInterpolator();
        new LinearOutSlowInInterpolator();
        new DecelerateInterpolator();
    }
}
