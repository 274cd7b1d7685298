// Stand-in for ConstraintLayout: no constraints are solved; the children are stacked top to bottom
// as in a vertical android.widget.LinearLayout, so each stays visible. A 0dp ("match constraint")
// size takes the room there is: full width, and the remaining height shared by weight.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ConstraintLayout extends LinearLayout {

    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        LayoutParams lp = super.generateLayoutParams(attrs);
        // A 0dp width always fills the parent here; ConstraintLayout sizes it between its
        // constraints.
        if (lp.width == 0) {
            lp.width = LayoutParams.MATCH_PARENT;
        }
        if (lp.height == 0 && lp.weight == 0) {
            lp.weight = 1;
        }
        return lp;
    }
}
