/*
 * Binds the preferences screen, which nests two copies of one item layout and wires each copy to
 * an action. The constructor maps six view slots, links the item bindings back to this one and
 * builds two indexed click listeners. On a full rebind, b() gives each item a label and a
 * listener. Clicks come back through onIndexedClick, which reads the fragment field at click time,
 * so the fragment may be set after binding.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.brarato.mixdj.R;
import com.brarato.mixdj.views.PreferenceFragment;

import app.view.click.IndexedClickListener;

public class PreferenceBindingImpl extends PreferenceBinding implements IndexedClickListener.Callback {
  public static final ViewDataBinding.b_2 includes = new ViewDataBinding.b_2(6);
  public static final SparseIntArray viewsWithIds;
  static {
    // Registers the two inclusions under slot 1. Their slots 2 and 3 match the
    // PreferenceItemBinding casts of bindings[2] and bindings[3] below.
    includes.a(
        1,
        new String[] {"fragment_preference_item", "fragment_preference_item"},
        new int[] {2, 3},
        new int[] {R.layout.layout0041, R.layout.layout0041});
    viewsWithIds = new SparseIntArray();
    // Slots 4 and 5 are the toolbar and title passed to the superclass constructor.
    viewsWithIds.put(R.id.id00e0, 4);
    viewsWithIds.put(R.id.id00e1, 5);
  }

  public final LinearLayout rowOne;

  public final LinearLayout rowTwo;

  public final PreferenceItemBinding itemOneBinding;

  public final PreferenceItemBinding itemTwoBinding;

  public final View.OnClickListener rateClickListener;

  public final View.OnClickListener shareClickListener;

  public long dirtyFlags = -1;

  public PreferenceBindingImpl(final b.l.f_2 component, final View root) {
    this(component, root, ViewDataBinding.a(component, root, 6, includes, viewsWithIds));
  }

  // the views are mapped once and shared with the superclass constructor
  private PreferenceBindingImpl(final b.l.f_2 component, final View root, final Object[] bindings) {
    super(component, root, 0, (Toolbar) bindings[4], (TextView) bindings[5]);
    this.rowOne = (LinearLayout) bindings[0];
    this.rowOne.setTag(null);
    this.rowTwo = (LinearLayout) bindings[1];
    this.rowTwo.setTag(null);
    this.itemOneBinding = (PreferenceItemBinding) bindings[2];
    // the included bindings point back at this one
    ViewDataBinding binding = this.itemOneBinding;
    if (binding != null) {
      binding.s = this;
    }
    this.itemTwoBinding = (PreferenceItemBinding) bindings[3];
    ViewDataBinding otherBinding = this.itemTwoBinding;
    if (otherBinding != null) {
      otherBinding.s = this;
    }
    root.setTag(b.l.a.a_2.dataBinding, this);
    // In onIndexedClick, index 2 selects shareApp and index 1 selects rateApp. b() gives the rate
    // listener to item one and the share listener to item two.
    this.shareClickListener = new IndexedClickListener(this, 2);
    this.rateClickListener = new IndexedClickListener(this, 1);
    f();
  }

  @Override
  public void setFragment(PreferenceFragment _fragment) {
    this.fragment = _fragment;
    synchronized(this) {
      // Bit 0x1 records the fragment change. b() does not test it, because the fragment is only
      // read when a click arrives.
      dirtyFlags |= 0x1L;
    }
    a(23);
    super.g();
  }

  @Override
  public void f() { synchronized(this) {
      // Bit 0x2 asks b() for the full rebind. The included bindings are reset as well, so their
      // own flags are set too.
      dirtyFlags = 2;
  }
  itemOneBinding.f();
  itemTwoBinding.f();
  g(); }

  @Override
  public boolean e() { synchronized(this) {
      if (dirtyFlags != 0) {
          return true;
      }
  }
  // Pending work in either item binding counts as pending here.
  if (itemOneBinding.e()) {
      return true;
  }
  if (itemTwoBinding.e()) {
      return true;
  }
  return false; }

  @Override
  public boolean a(final int localFieldId, final Object object, final int fieldId) {
    return false; 
  }

  @Override
  public void b() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    String itemOneBindingStrTextString0 = null;
    String itemTwoBindingStrTextString0 = null;
    View.OnClickListener itemTwoBindingClickListener = null;
    View.OnClickListener itemOneBindingClickListener = null;

    // Both blocks are gated on the same full-rebind bit: values are resolved in the first and
    // applied in the second. Each item setter then marks that item's own dirty bits.
    if ((dirtyFlags & 0x2L) != 0) {

        itemOneBindingStrTextString0 = m.getResources().getString(R.string.str005f);
        itemOneBindingClickListener = rateClickListener;

        itemTwoBindingStrTextString0 = m.getResources().getString(R.string.str0077);
        itemTwoBindingClickListener = shareClickListener;
    }
    if ((dirtyFlags & 0x2L) != 0) {

        itemOneBinding.setText(itemOneBindingStrTextString0);
        itemOneBinding.setClickListener(itemOneBindingClickListener);
        itemTwoBinding.setText(itemTwoBindingStrTextString0);
        itemTwoBinding.setClickListener(itemTwoBindingClickListener);
    }
    ViewDataBinding.c(itemOneBinding);
    ViewDataBinding.c(itemTwoBinding);
  }

  @Override
  public final void onIndexedClick(final int index, final View view) {
    switch(index) {
    case 1: {
      final PreferenceFragment fragment = this.fragment;
      // Clicks before setFragment runs are ignored.
      if (fragment != null) {
        fragment.rateApp();
      }
      break;
    }
    case 2: {
      final PreferenceFragment fragment = this.fragment;
      if (fragment != null) {
        fragment.shareApp();
      }
      break;
    }
    }
  }
}
