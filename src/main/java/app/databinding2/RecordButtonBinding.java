/*
 * Declares an icon-and-label button binding around a LinearLayout root. Its icon resource, label
 * and click listener are set through abstract setters, and RecordButtonBindingImpl pushes those
 * values onto the views.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class RecordButtonBinding extends ViewDataBinding {

  public final LinearLayout root;
  public int iconRes;
  public String label;
  public View.OnClickListener clickListener;

  public RecordButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
      , LinearLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
  }

  public abstract void setIconRes( int iconRes);



  public abstract void setLabel( String label);



  public abstract void setClickListener( View.OnClickListener clickListener);



}
