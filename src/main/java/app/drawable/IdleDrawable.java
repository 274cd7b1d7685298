/*
 * Builds a cross-fade drawable that starts at draw00b8 and ends at draw00be. The third argument is
 * read from integer0017 each time one is constructed.
 */
package app.drawable;

import android.content.Context;

import androidx.appcompat.content.res.AppCompatResources;

import com.brarato.mixdj.R;
import com.brarato.mixdj.customviews.PlayPauseButton;

/**
 * Turns the recording icon (draw00b8) back into the idle record icon (draw00be) once started; the
 * reverse of RecordingDrawable.
 */
public class IdleDrawable extends PlayPauseButton.CrossFadeDrawable {

    public IdleDrawable(Context context) {
        // Uses the same integer resource as RecordingDrawable, so changing it affects both
        // transitions.
        super(AppCompatResources.getDrawable(context, R.drawable.draw00b8),
                AppCompatResources.getDrawable(context, R.drawable.draw00be),
                context.getResources().getInteger(R.integer.integer0017));
    }
}
