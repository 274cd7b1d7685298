// Stand-in for the ExTabLayout tab layout (a TabLayout fork): the TabLayout stand-in whose tab
// row is a SlidingTabStrip, a LinearLayout that draws a selection indicator under the selected
// tab, in the theme's android:colorPrimary. The indicator follows the selected tab at every layout
// and can be moved with setIndicatorPosition (app.tablayout.anim animates it that way).
package com.warm.tablayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;

public class ExTabLayout extends TabLayout {
    private SlidingTabStrip tabStrip;

    public ExTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected LinearLayout createStrip(Context context) {
        tabStrip = new SlidingTabStrip(context);
        return tabStrip;
    }

    @Override
    protected void select(int position) {
        super.select(position);
        tabStrip.selectedPosition = position;
        // The indicator jumps to the tab at the next layout; Material's TabLayout slides it there.
        tabStrip.selectionOffset = 0f;
        tabStrip.requestLayout();
    }

    public static class SlidingTabStrip extends LinearLayout {
        public int selectedPosition;
        public float selectionOffset;
        private int indicatorLeft;
        private int indicatorRight;
        private final Paint paint = new Paint();
        private final int indicatorHeight;

        public SlidingTabStrip(Context context) {
            super(context);
            TypedArray attributes = context.obtainStyledAttributes(new int[]{android.R.attr.colorPrimary});
            paint.setColor(attributes.getColor(0, 0));
            attributes.recycle();
            indicatorHeight = Math.round(2 * getResources().getDisplayMetrics().density);
        }

        // The trailing indicator edge moves with the fraction as it is (no easing).
        public static float adjustFraction(SlidingTabStrip strip, float fraction) {
            return fraction;
        }

        public void setIndicatorPosition(int left, int right) {
            if (left != indicatorLeft || right != indicatorRight) {
                indicatorLeft = left;
                indicatorRight = right;
                postInvalidateOnAnimation();
            }
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            super.onLayout(changed, l, t, r, b);
            View tab = getChildAt(selectedPosition);
            if (tab != null) {
                setIndicatorPosition(tab.getLeft(), tab.getRight());
            }
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            super.dispatchDraw(canvas);
            if (indicatorRight > indicatorLeft) {
                canvas.drawRect(indicatorLeft, getHeight() - indicatorHeight, indicatorRight, getHeight(), paint);
            }
        }
    }
}
