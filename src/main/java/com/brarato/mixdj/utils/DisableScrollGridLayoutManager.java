/*
 * Grid layout manager whose vertical scrolling can be switched off at run time by setting
 * scrollEnabled to false; horizontal scrolling stays under GridLayoutManager's own rule.
 */
package com.brarato.mixdj.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

public class DisableScrollGridLayoutManager extends GridLayoutManager {

    /**
     * Read on each canScrollVertically call, so a change takes effect on the next query.
     */
    public boolean scrollEnabled = true;

    public DisableScrollGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public DisableScrollGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    // Vertical scrolling is possible only while enabled and laid out vertically.
    @Override
    public boolean canScrollVertically() {
        return scrollEnabled && getOrientation() == VERTICAL;
    }
}
