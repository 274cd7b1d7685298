/*
 * Base for a score view binding: it stores mScore, and each subclass's setScore decides how the
 * score is shown.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TutorialScoreBinding extends ViewDataBinding {

    public int mScore;

    public TutorialScoreBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setScore(int score);

}
