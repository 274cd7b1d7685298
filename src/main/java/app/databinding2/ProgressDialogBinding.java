/*
 * Declares the view fields and the progressState variable of the progress dialog layout. A
 * subclass handles the variable through setProgressState, and inflate() builds an instance from
 * layout0036.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.brarato.mixdj.R;

import app.dialog.ProgressDialog;

/**
 * Base for the download progress dialog view: level and overlay groups, level text and progress
 * bar, all driven by the single progressState variable.
 */
public abstract class ProgressDialogBinding extends ViewDataBinding {

  public final ImageView leftIcon;
  public final ImageView rightIcon;
  public final ConstraintLayout padLayout;
  public final Group levelGroup;
  public final ProgressBar levelBar;
  public final TextView levelText;
  public final ProgressBar progressBar;
  public final Group overlayGroup;
  public final FrameLayout overlayFrame;
  /**
   * Only setProgressState in the implementation sets a dirty bit, so a direct write to this field
   * does not trigger a rebind.
   */
  public ProgressDialog.ProgressState progressState;

  /**
   * The subclass passes the views already cast from its bindings array. The base receives the
   * binding component, the root and the local field count.
   */
  public ProgressDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
      , ImageView leftIcon, ImageView rightIcon, ConstraintLayout padLayout, Group levelGroup
      , ProgressBar levelBar, TextView textView, TextView levelText, TextView textView2
      , ProgressBar progressBar, Group overlayGroup, FrameLayout overlayFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.padLayout = padLayout;
    this.levelGroup = levelGroup;
    this.levelBar = levelBar;
    this.levelText = levelText;
    this.progressBar = progressBar;
    this.overlayGroup = overlayGroup;
    this.overlayFrame = overlayFrame;
  }

  /**
   * In ProgressDialogBindingImpl this stores the state and sets bit 0x4. That bit drives both the
   * visibility writes and the progress writes of the next pass.
   */
  public abstract void setProgressState(ProgressDialog.ProgressState progressState);



  /**
   * layout0036 must produce a ProgressDialogBinding, otherwise this cast throws ClassCastException.
   */
  public static ProgressDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToParent) {
    return (ProgressDialogBinding)ViewDataBinding.a(inflater, R.layout.layout0036, root, attachToParent, b.l.g_2.b);
  }


}
