/*
 * Drives an ExTabLayout's horizontal scroll from a ValueAnimator: on each frame it scrolls to the
 * animated value as x, with y held at 0. The animator must therefore produce Integer values.
 */
package app.tablayout.anim;

import android.animation.ValueAnimator;

import com.warm.tablayout.ExTabLayout;

public class ScrollUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ExTabLayout tabLayout;

    public ScrollUpdateListener(ExTabLayout exTabLayout){
        this.tabLayout = exTabLayout;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.tabLayout.scrollTo(((Integer) valueAnimator.getAnimatedValue()).intValue(), 0);
    }
}
