/*
 * Concrete binding for the layout0039 PadButton layout, which observes no data. After resolving
 * slot 0 as the button and tagging the root with this binding, the constructor calls f(), which
 * sets 0x1. e() then returns true until b() swaps the flags back to 0.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brarato.mixdj.customviews.PadButton;

public class PadButtonSimpleBindingImpl extends PadButtonSimpleBinding {

    public static final ViewDataBinding.b_2 sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;


    /**
     * Holds -1, every bit set, from field initialisation until the constructor's f() call narrows
     * it to 0x1.
     */
    public long dirtyFlags = -1L;

    public PadButtonSimpleBindingImpl(@Nullable b.l.f_2 component, @NonNull View view) {
        super(component, view, 0, (PadButton) ViewDataBinding.a(component, view, 1, sIncludes, sViewsWithIds)[0]);
        this.button.setTag(null);
        view.setTag(b.l.a.a_2.dataBinding, this);
        f();
    }

    @Override
    public void f() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        g();
    }

    @Override
    public boolean e() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean a(int localFieldId, Object object, int fieldId) {
        // No field ids are observed, matching localFieldCount 0, so every change notification
        // returns false.
        return false;
    }

    @Override
    public void b() {
        // Nothing is bound here; only the pending flags are cleared.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
