/*
 * Sends pad gestures to the tutorial fragment's view model along with the pad's fixed index.
 * Unlike PadFragment's listener, this one ignores clicks and reports touches on a disabled pad.
 */
package app.ui.fragments;

import com.brarato.mixdj.customviews.PadButton;
import com.brarato.mixdj.views.TutorialFragment;

public class TutorialPadListener implements PadButton.PadListener {

    public final TutorialFragment fragment;
    public final int index;

    public TutorialPadListener(TutorialFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override public void onClick() {
        // DO NOTHING
    }

    @Override public void onDisabledTouch() {
        fragment.viewModel.onPadTouched(index);
    }

    @Override public void onPress() {
        fragment.viewModel.onPadPressed(index);
    }

    @Override public void onRelease() {
        fragment.viewModel.onPadUp(index);
    }
}
