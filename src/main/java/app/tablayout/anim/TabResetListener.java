/*
 * When an indicator animation ends, stores the target tab index as the strip's selected position
 * and resets the selection offset to 0, leaving the strip on that tab with no partial offset.
 */
package app.tablayout.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.warm.tablayout.ExTabLayout;

public class TabResetListener extends AnimatorListenerAdapter {
    public final ExTabLayout.SlidingTabStrip tab;
    public final int position;

    public TabResetListener(ExTabLayout.SlidingTabStrip tab, int position) {
        this.tab = tab;
        this.position = position;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.tab.selectedPosition = this.position;
        this.tab.selectionOffset = 0f;
    }
}
