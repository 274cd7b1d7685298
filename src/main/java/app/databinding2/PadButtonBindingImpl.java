/*
 * Concrete binding for the pad layout, in which the root view itself is the PadButton. With no
 * bound variables the dirty-flag cycle has nothing to apply, so executeBindings only clears the
 * flag that invalidateAll sets.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brarato.mixdj.customviews.PadButton;

public class PadButtonBindingImpl extends PadButtonBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts at -1 (all bits set), so the binding counts as pending even before invalidateAll
     * narrows it to the single bit 0x1.
     */
    public long mDirtyFlags = -1L;

    public PadButtonBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0
                , (PadButton) mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds)[0]
                );
        this.padButton.setTag(null);
        // Storing this under the dataBinding tag lets the library find the binding again from the
        // root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
