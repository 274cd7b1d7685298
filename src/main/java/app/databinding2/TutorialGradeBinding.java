/*
 * Base for a grade view binding: it stores mGrade, and each subclass's setGrade decides how the
 * grade appears.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TutorialGradeBinding extends ViewDataBinding {

    public int mGrade;

    public TutorialGradeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setGrade(int grade);

}
