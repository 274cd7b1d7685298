/*
 * Builds a cross-fade drawable that starts at draw00be and ends at draw00b8. The third argument is
 * read from integer0017 on each construction.
 */
package app.drawable;

import android.content.Context;

import androidx.appcompat.content.res.AppCompatResources;

import com.brarato.mixdj.R;
import com.brarato.mixdj.customviews.PlayPauseButton;

/**
 * Turns the idle record icon (draw00be) into the recording icon (draw00b8) once started.
 */
public class RecordingDrawable extends PlayPauseButton.CrossFadeDrawable {

    public RecordingDrawable(Context context) {
        // Uses the same two images as IdleDrawable in reverse order with the same integer, so
        // editing any of the three resources changes both drawables.
        super(AppCompatResources.getDrawable(context, R.drawable.draw00be),
                AppCompatResources.getDrawable(context, R.drawable.draw00b8),
                context.getResources().getInteger(R.integer.integer0017));
    }
}
