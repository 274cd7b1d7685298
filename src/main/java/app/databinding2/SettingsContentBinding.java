/*
 * Concrete settings binding whose one bound expression shows or hides messageView from the enabled
 * flag. setEnabled sets bit 0x1, invalidateAll sets 0x2, and executeBindings applies the
 * visibility when either is set. No observables are registered, so onFieldChange always returns
 * false.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.brarato.mixdj.R;

public class SettingsContentBinding extends SettingsBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView messageView;
    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * Bits: 0x1 enabled, 0x2 full rebind. 0x4 and 0x8 only record the branch taken in
     * executeBindings.
     */
    public long mDirtyFlags = -1L;

    public SettingsContentBinding(@NonNull b.l.f_2 bindingComponent, @NonNull View root) {
        // Ten views are mapped. 0 is the root and 1 is messageView, and indexes 2–9 come from
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10,
                sIncludes, sViewsWithIds));
    }

    private SettingsContentBinding(b.l.f_2 bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so nothing is observed.
        super(bindingComponent, root, 0
                , (Switch) bindings[6]
                , (TextView) bindings[3]
                , (Barrier) bindings[5]
                , (Button) bindings[8]
                , (EditText) bindings[7]
                , (TextView) bindings[4]
                , (Toolbar) bindings[2]
                , (Button) bindings[9]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.messageView = (TextView) bindings[1];
        this.messageView.setTag(null);
        root.setTag(b.l.a.a_2.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        boolean enabled = this.enabled;
        long enabledFlags = dirtyFlags & 0x3L;
        // Starts at 0, which is View.VISIBLE. Example: setEnabled(false) sets 0x1 and messageView
        // becomes GONE, and setEnabled(true) makes it visible again.
        int enabledMessageViewAndroidViewViewGONEInt0 = 0;

        if (enabledFlags != 0L) {
            if (enabledFlags != 0L) {
                if (enabled) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            if (!enabled) {
                enabledMessageViewAndroidViewViewGONEInt0 = View.GONE;
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            this.messageView.setVisibility(enabledMessageViewAndroidViewViewGONEInt0);
        }
    }

    static {
        // Maps view ids to their slots in the bindings array. The slot numbers must match the
        // casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.id00a6, 2);
        sViewsWithIds.put(R.id.id00a1, 3);
        sViewsWithIds.put(R.id.id00a5, 4);
        sViewsWithIds.put(R.id.id00a2, 5);
        sViewsWithIds.put(R.id.id00a0, 6);
        sViewsWithIds.put(R.id.id00a4, 7);
        sViewsWithIds.put(R.id.id00a3, 8);
        sViewsWithIds.put(R.id.id00a7, 9);
    }
}
