/*
 * Draws a coloured indicator whose image and overlay drawable are picked from a Pad.Color. Three
 * flags, marked, current and paused, are mapped onto custom drawable states through refreshState.
 * The overlay is drawn only while paused on a marked indicator that is not current. Every
 * constructor goes through init, which sets a default colour and the overlay size.
 */
package com.brarato.mixdj.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import b.b.b.a.a_2;
import b.b.f.t;

import com.brarato.mixdj.R;
import com.brarato.mixdj.pojos.Pad;

import app.dj.core.view.BeatIndicatorOutlineProvider;

public class BeatIndicator extends t {
    public Pad.Color color;
    public boolean marked = false;
    public boolean current = false;
    public boolean paused = false;
    public int sizePx;
    public Drawable indicatorDrawable;
    /**
     * There is one slot per flag. Set flags are packed at the front and unused slots stay 0.
     */
    public int[] stateSet = new int[3];

    public BeatIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs,defStyle);
        init(context);
    }

    // shared setup for all constructors; the indicator drawable is 18dp wide
    public final void init(Context context) {
        // Setting a colour here means indicatorDrawable is never null by the time onDraw runs.
        setColor(Pad.Color.RED);

        if (Build.VERSION.SDK_INT >= 21) {
            setOutlineProvider(new BeatIndicatorOutlineProvider(this));
        }

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Example: at a density of 2 the overlay box is 36 px.
        sizePx = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18.0F, dm));
    }

    public BeatIndicator(Context context) {
        super(context, null, 0);
        init(context);
    }

    public BeatIndicator(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        init(context);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (paused && marked && !current) {
            // Centres a sizePx square. Example: width 60 and sizePx 36 give left 12 and right 48.
            // When the leftover space is odd, integer division makes the box one pixel larger.
            int left = (getWidth() - sizePx)/2;
            int top = (getHeight() - sizePx)/2;
            indicatorDrawable.setBounds(left, top, getWidth() - left, getHeight() - top);
            indicatorDrawable.draw(canvas);
        }
    }

    public void setColor(Pad.Color color) {
        this.color = color;

        // Each case sets both the main image and the overlay. A colour without a case here keeps
        // the previous pair.
        switch (this.color) {
            case RED :
                setImageResource(R.drawable.draw0066);
                indicatorDrawable = a_2.c(getContext(), R.drawable.draw00bb);
                break;
            case YELLOW :
                setImageResource(R.drawable.draw0067);
                indicatorDrawable = a_2.c(getContext(), R.drawable.draw00bc);
                break;
            case GREEN :
                setImageResource(R.drawable.draw0064);
                indicatorDrawable = a_2.c(getContext(), R.drawable.draw00ba);
                break;
            case CYAN :
                setImageResource(R.drawable.draw0063);
                indicatorDrawable = a_2.c(getContext(), R.drawable.draw00b9);
                break;
        }
    }

    public void setCurrent(boolean current) {
        this.current = current;
        refreshState();
    }

    public void setMarked(boolean marked) {
        this.marked = marked;
        refreshState();
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
        // Redraws explicitly because the overlay in onDraw depends on paused.
        invalidate();
        refreshState();
    }

    public final void refreshState() {
        int currentSetIndex = 0;
        stateSet[0] = 0;
        stateSet[1] = 0;
        stateSet[2] = 0;

        // Flags are written in the fixed order marked, current, paused. Example: marked and paused
        // give {attr0245, attr0246, 0}.
        if (marked) {
            stateSet[currentSetIndex++] = R.attr.attr0245;
        }
        if (current) {
            stateSet[currentSetIndex++] = R.attr.attr0241;
        }
        if (paused) {
            // Paused is the last possible entry, so the index is not advanced.
            stateSet[currentSetIndex] = R.attr.attr0246;
        }

        setImageState(stateSet, true);
    }
}
