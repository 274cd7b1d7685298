/*
 * Abstract item binding that holds a label string and a click listener. Subclasses record each one
 * through the setters, so a pending rebind picks up the change.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PreferenceItemBinding extends ViewDataBinding {
  public String text;

  public View.OnClickListener clickListener;

  public PreferenceItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setText(String text);

  public abstract void setClickListener(View.OnClickListener clickListener);
}
