/*
 * Draws a grid of 12 square pads in 4 rows of 3. Each pad is drawn with one of four drawables,
 * picked by its own on/off state and by the view-wide locked flag. The pad states live in one
 * fixed array that clear and setData overwrite in place before asking for a redraw. onMeasure
 * takes the full available width and works out the height that fits four square rows with their
 * margins.
 */
package com.brarato.mixdj.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import b.b.b.a.a_2;

import com.brarato.mixdj.R;

public class TutorialPadsView extends View {

    /**
     * Pad at row i and column j is stored at i*3+j, so row 1, column 2 is index 5. The array
     * itself is never replaced.
     */
    public final boolean[] padStates = new boolean[12];

    /**
     * The gap is applied on every side of a pad, so two neighbouring pads sit 2*gap apart.
     */
    public int gap; // margin around each pad

    public Drawable lockedOnDrawable;
    public Drawable lockedOffDrawable;
    public Drawable onDrawable;
    public Drawable offDrawable;

    public boolean locked = false;


    public TutorialPadsView(Context context) {
        super(context);
        loadDrawables();
    }

    public TutorialPadsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadDrawables();
    }

    public void clear() {
        for (int i=0; i<padStates.length; i++) {
            padStates[i] = false;
        }
        invalidate();
    }

    /**
     * Both constructors call this, so gap is set before onMeasure and onDraw read it.
     */
    public final void loadDrawables() {
        gap = getContext().getResources().getDimensionPixelSize(R.dimen.dimen010b);

        lockedOnDrawable = a_2.c(getContext(), R.drawable.draw0095);
        lockedOffDrawable = a_2.c(getContext(), R.drawable.draw0093);
        onDrawable = a_2.c(getContext(), R.drawable.draw0094);
        offDrawable = a_2.c(getContext(), R.drawable.draw0092);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (padStates == null) {
            return;
        }
        // With a width of 300 and a gap of 10, padWidth is (300-60)/3 = 80, and column 2 spans
        // 10+160+40 = 210 to 290, which leaves a 10-pixel margin on the right.
        int padWidth = (getWidth() - gap*6)/3;
        for (int i=0; i<4; i++) {
            for (int j=0; j<3; j++) {
                // Rows use the same step as columns, so row 3 spans 10+240+60 = 310 to 390 in the
                // 300-wide example.
                int top = gap + i*padWidth + i*gap*2;
                int left = gap + j*padWidth + j*gap*2;
                int index = i*3 + j;
                Drawable drawable = locked
                        ? (padStates[index] ? lockedOnDrawable : lockedOffDrawable)
                        : (padStates[index] ? onDrawable : offDrawable);
                drawable.setBounds(left, top, left + padWidth, top + padWidth);
                drawable.draw(canvas);
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        final int availableWidth = MeasureSpec.getSize(widthMeasureSpec);
        final int padWidth = (availableWidth - 3*gap*2)/3;
        // In the same example the desired height is 4*80 + 80 = 400, which is the last row's
        // bottom (390) plus one gap.
        final int desiredHeight = 4*padWidth + 4*2*gap;

        final int measuredWidth = resolveSizeAndState(availableWidth, widthMeasureSpec, 0);
        final int measuredHeight = resolveSizeAndState(desiredHeight, heightMeasureSpec, 0);

        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    /**
     * The array must have exactly 12 entries. Its values are copied into padStates, so later
     * changes to the caller's array do not reach the view.
     */
    public void setData(boolean[] states) {
        if (states.length != 12) {
            throw new IllegalArgumentException("array's size must be 12");
        }
        for (int i=0; i<padStates.length; i++) {
            padStates[i] = states[i];
        }
        invalidate();
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
    }
}
