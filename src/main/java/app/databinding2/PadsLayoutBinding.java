/*
 * Abstract binding that exposes the one PadsLayout view of its layout, supplied by the subclass
 * constructor.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.brarato.mixdj.R;
import com.brarato.mixdj.customviews.PadsLayout;

public abstract class PadsLayoutBinding extends ViewDataBinding {
  public final PadsLayout pads;

  public PadsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PadsLayout pads) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pads = pads;
  }

  public static PadsLayoutBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
      final boolean attachToParent) {
    // The cast assumes this layout inflates to a PadsLayoutBinding; any other result fails with
    // ClassCastException.
    return (PadsLayoutBinding) ViewDataBinding.a(inflater, R.layout.layout003e, parent, attachToParent, b.l.g_2.b);
  }
}
