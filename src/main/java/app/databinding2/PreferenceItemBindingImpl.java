/*
 * Binds one preference item: a LinearLayout container that takes the click listener and a TextView
 * label that shows the text. Each setter stores its value and sets its own dirty bit. b() then
 * reapplies only the views whose bits are set, and bit 0x4 from f() forces both.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public class PreferenceItemBindingImpl extends PreferenceItemBinding {
  public static final ViewDataBinding.b_2 includes = null;

  public static final SparseIntArray viewsWithIds;
  static {
    viewsWithIds = null;
  }

  public final LinearLayout container;

  public final TextView label;

  public long dirtyFlags = -1;

  public PreferenceItemBindingImpl(final b.l.f_2 component, final View root) {
    this(component, root, ViewDataBinding.a(component, root, 2, includes, viewsWithIds));
  }

  // the views are mapped before the superclass constructor runs
  private PreferenceItemBindingImpl(final b.l.f_2 component, final View root, final Object[] bindings) {
    super(component, root, 0);
    this.container = (LinearLayout) bindings[0];
    this.container.setTag(null);
    this.label = (TextView) bindings[1];
    this.label.setTag(null);
    root.setTag(b.l.a.a_2.dataBinding, this);
    f();
  }

  @Override
  public void setText(final String _text) {
    this.text = _text;
    synchronized(this) {
      // Bit 0x1 is the text, 0x2 is the listener and 0x4 is a full rebind.
      dirtyFlags |= 0x1L;
    }
    a(8);
    super.g();
  }

  @Override
  public void setClickListener(final View.OnClickListener _clickListener) {
    this.clickListener = _clickListener;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    a(2);
    super.g();
  }

  @Override
  public void f() { synchronized(this) {
      dirtyFlags = 4;
  } g(); }

  @Override
  public boolean e() { synchronized(this) {
      if (dirtyFlags != 0) {
          return true;
      }
  } return false; }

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
    String text = this.text;
    View.OnClickListener clickListener = this.clickListener;
    // Mask 0x6 covers a listener change or a full rebind. After setText alone the flags are 0x1,
    // and 0x1 & 0x6 is 0, so the container keeps its listener.
    if ((dirtyFlags & 0x6L) != 0) {

        this.container.setOnClickListener(clickListener);
    }
    // Mask 0x5 covers a text change or a full rebind. After f() the flags are 0x4, and 0x4 & 0x5
    // is 4, so the label is set.
    if ((dirtyFlags & 0x5L) != 0) {

        a.a.b.b.c_2.a(this.label, text);
    }
  }
}
