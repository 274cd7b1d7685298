// Stand-in for AndroidX CoordinatorLayout: a plain android.widget.FrameLayout (no behaviors).
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Children lay out as in a FrameLayout, so layout_anchor, layout_behavior and keylines have no
 * effect, unlike AndroidX.
 */
public class CoordinatorLayout extends FrameLayout {

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
