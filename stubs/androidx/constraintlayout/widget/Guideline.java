// Stand-in for ConstraintLayout's Guideline: an invisible anchor view of no size (the
// ConstraintLayout stand-in solves no constraints). Hands on to android.view.View.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class Guideline extends View {

    public Guideline(Context context, AttributeSet attrs) {
        // Stays VISIBLE here, while ConstraintLayout's Guideline sets itself GONE.
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }
}
