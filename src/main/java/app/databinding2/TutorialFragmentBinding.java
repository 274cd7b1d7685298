/*
 * Declares the tutorial screen's views and its four bound variables, and leaves each variable's
 * setter to a subclass. inflate() builds an instance from layout0046.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.brarato.mixdj.R;
import com.brarato.mixdj.customviews.PadsLayout;
import com.brarato.mixdj.views.TutorialFragment;

import app.viewmodel.TutorialViewModel;

/**
 * Binding for the tutorial screen. Its four variables are the fragment, the position, the hint
 * visibility and the view model.
 */
public abstract class TutorialFragmentBinding extends ViewDataBinding {
  public final TextView title;

  public final FrameLayout container;

  public final ImageView stateIcon;

  public final ImageView leftButton;

  public final ImageView hintView;

  public final ProgressBar progressBar;

  public final PadsLayout pads;

  public final ImageView rightButton;

  public final Toolbar toolbar;

  public TutorialFragment fragment;

  /**
   * Shown in the position label through a formatted string resource.
   */
  public int position;

  /**
   * True shows the hint view; false removes it from the layout (GONE).
   */
  public boolean visible;

  /**
   * Supplies the observed step, playing and playable values that drive the progress bar and the
   * state icon.
   */
  public TutorialViewModel viewModel;

  /**
   * Stores the view references the subclass passes in. The four variables keep their Java defaults
   * of null, 0, false and null until they are assigned.
   */
  public TutorialFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, FrameLayout container, ImageView stateIcon, ImageView leftButton,
      ImageView hintView, ProgressBar progressBar, Space space, PadsLayout pads,
      ImageView rightButton, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.container = container;
    this.stateIcon = stateIcon;
    this.leftButton = leftButton;
    this.hintView = hintView;
    this.progressBar = progressBar;
    this.pads = pads;
    this.rightButton = rightButton;
    this.toolbar = toolbar;
  }

  /**
   * The setters are abstract, so the subclass decides how each variable is stored and when the
   * views are refreshed.
   */
  public abstract void setFragment(TutorialFragment fragment);

  public abstract void setPosition(int position);

  public abstract void setVisible(boolean visible);

  public abstract void setViewModel(TutorialViewModel viewModel);

  /**
   * Every argument is forwarded to ViewDataBinding.a unchanged, together with layout0046 and
   * b.l.g_2.b.
   */
  public static TutorialFragmentBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
      final boolean attachToParent) {
    // The result is cast to this type, so a layout tied to another binding class fails here with a
    // ClassCastException.
    return (TutorialFragmentBinding) ViewDataBinding.a(inflater, R.layout.layout0046, parent, attachToParent, b.l.g_2.b);
  }
}
