/*
 * Binds an icon, a label and a click listener onto a button by means of dirty bits. Each setter
 * stores its value and sets one bit, and b() later takes and clears all bits under the lock, then
 * updates only the views whose bits were set. f() sets the refresh bit 0x8, and every view test in
 * b() includes that bit, so the next pass rewrites all three views. e() reports whether any bit is
 * still pending.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public class RecordButtonBindingImpl extends RecordButtonBinding  {

    public static final ViewDataBinding.b_2 sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final ImageView iconView;
    public final TextView labelView;

    public RecordButtonBindingImpl(b.l.f_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.a(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * bindings[0] is the root LinearLayout, [1] the icon and [2] the label, matching the view
     * count of 3 passed above.
     */
    private RecordButtonBindingImpl(b.l.f_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            );
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.labelView = (TextView) bindings[2];
        this.labelView.setTag(null);
        this.root.setTag(null);
        root.setTag(b.l.a.a_2.dataBinding, this);
        // Runs last, after all views and tags are in place, so the first pass binds everything.
        f();
    }

    @Override
    public void f() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 alone is in every mask that b() tests.
                mDirtyFlags = 0x8L;
        }
        g();
    }

    @Override
    public boolean e() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean a(int localFieldId, Object object, int fieldId) {
        // This binding tracks no observables (local field count 0), so no change notification ever
        // marks anything dirty.
        return false;
    }


    @Override
    public void setIconRes(int IconRes) {
        this.iconRes = IconRes;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        a(6);
        super.g();
    }
    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        a(2);
        super.g();
    }
    @Override
    public void setLabel(String Label) {
        this.label = Label;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        a(17);
        super.g();
    }

    @Override
    public void b() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a setter that runs during this pass sets a fresh bit
            // for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        int iconRes = this.iconRes;
        View.OnClickListener clickListener = this.clickListener;
        String label = this.label;
        // Example: after setLabel alone, dirtyFlags is 0x4, so only 0x4 & 0xc is nonzero; the icon
        // mask 0x9 and the listener mask 0xa both miss.
        long clickFlags = dirtyFlags & 0xaL;
        long labelFlags = dirtyFlags & 0xcL;

        if ((dirtyFlags & 0x9L) != 0) {
            this.iconView.setImageResource(iconRes);
        }
        if (labelFlags != 0) {
            a.a.b.b.c_2.a(this.labelView, label);
        }
        if (clickFlags != 0) {
            this.root.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): iconRes
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): label
        flag 3 (0x8L): null
    flag mapping end*/
}
