/*
 * Gives the framework the outline of a BeatIndicator, taking its size from the indicator at the
 * moment the outline is requested.
 */
package app.dj.core.view;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.brarato.mixdj.customviews.BeatIndicator;

/**
 * Outline of a beat indicator: the oval inside its bounds, which its elevation shadow follows.
 */
public class BeatIndicatorOutlineProvider extends ViewOutlineProvider {
    public final BeatIndicator indicator;

    public BeatIndicatorOutlineProvider(BeatIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        // Width and height come from the stored indicator rather than from the view argument, so
        // the oval only matches the view this provider is set on.
        outline.setOval(0, 0, indicator.getWidth(), indicator.getHeight());
    }
}
