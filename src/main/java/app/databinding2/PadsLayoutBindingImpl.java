/*
 * Binds the pads layout. It takes the root FrameLayout and the PadsLayout out of a two-slot view
 * array and registers itself on the root view's tag. It tracks pending work with a dirty flag that
 * it sets and clears, but it binds no values.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.brarato.mixdj.R;
import com.brarato.mixdj.customviews.PadsLayout;

public class PadsLayoutBindingImpl extends PadsLayoutBinding {
  public static final ViewDataBinding.b_2 includes = null;

  public static final SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new SparseIntArray();
    // Slot 1 matches the PadsLayout cast from bindings[1]; slot 0 is the root container.
    viewsWithIds.put(R.id.id00dc, 1);
  }

  public final FrameLayout container;

  public long dirtyFlags = -1;

  public PadsLayoutBindingImpl(final b.l.f_2 component, final View root) {
    this(component, root, ViewDataBinding.a(component, root, 2, includes, viewsWithIds));
  }

  // the views are mapped once and shared with the superclass constructor
  private PadsLayoutBindingImpl(final b.l.f_2 component, final View root, final Object[] bindings) {
    super(component, root, 0, (PadsLayout) bindings[1]);
    this.container = (FrameLayout) bindings[0];
    this.container.setTag(null);
    root.setTag(b.l.a.a_2.dataBinding, this);
    f();
  }

  @Override
  public void f() { synchronized(this) {
      // Value 1 is the only flag this binding uses, and it marks the whole layout for a rebind.
      dirtyFlags = 1;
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
    // The flags are copied and cleared under the lock. Nothing below reads the copy, because this
    // layout has no bound values.
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
  }
}
