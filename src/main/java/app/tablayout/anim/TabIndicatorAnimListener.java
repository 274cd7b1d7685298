/*
 * Slides a SlidingTabStrip indicator between two tabs during a ValueAnimator. On each frame it
 * interpolates the left edge from startLeft to endLeft and the right edge from startRight to
 * endRight, then passes both to setIndicatorPosition.
 */
package app.tablayout.anim;

import android.animation.ValueAnimator;

import com.warm.tablayout.ExTabLayout;

public class TabIndicatorAnimListener implements ValueAnimator.AnimatorUpdateListener {
    public final ExTabLayout.SlidingTabStrip tabStrip;

    public final int startLeft;

    public final int endLeft;

    public final int startRight;

    public final int endRight;

    public TabIndicatorAnimListener(ExTabLayout.SlidingTabStrip tabStripIn, int startLeftIn, int endLeftIn, int startRightIn, int endRightIn){
        this.tabStrip = tabStripIn;
        this.startLeft = startLeftIn;
        this.endLeft = endLeftIn;
        this.startRight = startRightIn;
        this.endRight = endRightIn;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The fraction is read once per frame, so both edges are placed from the same point of the
        // animation.
        float fraction = valueAnimator.getAnimatedFraction();
        int startLeft = this.startLeft;
        int endLeft = this.endLeft;
        // The edge in the direction of travel follows the plain fraction, the other edge the adjusted one.
        if (startLeft < endLeft) {
            // When moving right, for example startLeft 0 to endLeft 100 at fraction 0.5, the left
            // edge is placed at 50.
            this.tabStrip.setIndicatorPosition(TabAnimUtils.lerp(startLeft, endLeft, fraction), TabAnimUtils.lerp(this.startRight, this.endRight, ExTabLayout.SlidingTabStrip.adjustFraction(this.tabStrip, fraction)));
            return;
        }
        // Equal start and end left edges also take this branch, so the left edge stays fixed while
        // the right edge follows the plain fraction.
        this.tabStrip.setIndicatorPosition(TabAnimUtils.lerp(startLeft, endLeft, ExTabLayout.SlidingTabStrip.adjustFraction(this.tabStrip, fraction)), TabAnimUtils.lerp(this.startRight, this.endRight, fraction));
    }
}
