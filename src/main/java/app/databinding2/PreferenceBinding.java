/*
 * Abstract binding for the preferences screen. It holds the toolbar and title views supplied by
 * the subclass constructor, plus a mutable PreferenceFragment that the concrete class uses to
 * route button clicks.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.brarato.mixdj.R;
import com.brarato.mixdj.views.PreferenceFragment;

public abstract class PreferenceBinding extends ViewDataBinding {
  public final Toolbar toolbar;

  public final TextView title;

  /**
   * Not final: it is set after construction through setFragment and stays null until then.
   */
  public PreferenceFragment fragment;

  public PreferenceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.title = title;
  }

  public abstract void setFragment(PreferenceFragment fragment);

  public static PreferenceBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
      final boolean attachToParent) {
    return (PreferenceBinding) ViewDataBinding.a(inflater, R.layout.layout0040, parent, attachToParent, b.l.g_2.b);
  }
}
