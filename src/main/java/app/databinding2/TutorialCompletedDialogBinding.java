/*
 * Declares the completed-tutorial dialog binding: four child views, a nested grade binding and a
 * view-state variable whose setter a subclass implements. inflate builds the instance through
 * ViewDataBinding.inflateInternal with the dialog layout. The result is cast here, so the inflated
 * object must be a subclass of this type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.brarato.mixdj.R;

import app.viewmodel.TutorialViewModel;

public abstract class TutorialCompletedDialogBinding extends ViewDataBinding {

    public TutorialViewModel.HintState mViewState;
    public final TextView action;
    public final TutorialGradeBinding grade;
    public final TextView score;
    public final TextView title;

    public TutorialCompletedDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          TextView action, TutorialGradeBinding grade, TextView score,
                                          TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.action = action;
        this.grade = grade;
        // Registering the grade binding as contained routes its rebind requests through this
        // binding, so it is rebound as part of the parent.
        setContainedBinding(this.grade);
        this.score = score;
        this.title = title;
    }

    public static TutorialCompletedDialogBinding inflate(LayoutInflater inflater,
                                                         ViewGroup root,
                                                         boolean attachToParent) {
        return (TutorialCompletedDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout0048,
                root, attachToParent, b.l.g_2.b);
    }

    public abstract void setViewState(TutorialViewModel.HintState viewState);
}
