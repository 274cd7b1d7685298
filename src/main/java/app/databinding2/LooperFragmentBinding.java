/*
 * Stores views that the caller has already found in the inflated looper layout as final fields.
 * The constructor also links the header binding back to this binding before any setter can run.
 * The three screen variables change only through abstract setters that a subclass implements, and
 * the static inflate method builds the binding from its layout resource.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.gridlayout.widget.GridLayout;

import com.brarato.mixdj.R;
import com.brarato.mixdj.customviews.PadsLayout;
import com.brarato.mixdj.views.LooperFragment;
import com.shawnlin.numberpicker.NumberPicker;

import app.viewmodel.PadEditViewModel;
import app.viewmodel.RecordViewModel;

/**
 * Base for the looper screen. It holds an included header binding, two pad layouts, a number
 * picker and a toolbar, plus three variables: looperState, recordViewModel and fragment.
 */
public abstract class LooperFragmentBinding extends ViewDataBinding {

  public final PlayableImageBinding headerBinding;
  public final GridLayout gridLayout;
  public final NumberPicker numberPicker;
  public final PadsLayout leftPads;
  public final PadsLayout rightPads;
  public final Toolbar toolbar;
  /**
   * The constructor never assigns these three, so they stay null until a setter runs.
   */
  public PadEditViewModel looperState;
  public RecordViewModel recordViewModel;
  public LooperFragment fragment;

  public LooperFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
      , PlayableImageBinding headerBinding, GridLayout gridLayout, NumberPicker numberPicker
      , PadsLayout leftPads, PadsLayout rightPads, ImageView bpmImage, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerBinding = headerBinding;
    // the included binding points back to this containing binding
    ViewDataBinding header = this.headerBinding;
    // A null header skips the back-link and leaves the header field null.
    if (header != null) {
      header.s = this;
    }
    this.gridLayout = gridLayout;
    this.numberPicker = numberPicker;
    this.leftPads = leftPads;
    this.rightPads = rightPads;
    this.toolbar = toolbar;
  }

  /**
   * Abstract, so the concrete subclass decides how each new value reaches the views.
   */
  public abstract void setLooperState(PadEditViewModel looperState);



  public abstract void setRecordViewModel(RecordViewModel recordViewModel);



  public abstract void setFragment(LooperFragment fragment);



  /**
   * Attaches the inflated view to root only when attachToParent is true, then casts the result;
   * the cast throws ClassCastException if the layout yields another binding type.
   */
  public static LooperFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToParent) {
    return (LooperFragmentBinding)ViewDataBinding.a(inflater, R.layout.layout0037, root, attachToParent, b.l.g_2.b);
  }


}
