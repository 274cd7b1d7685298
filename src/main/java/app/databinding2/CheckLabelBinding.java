/*
 * Binds a single label: it keeps a selected flag and, on each b() pass, shows one of two string
 * resources in the label. setSelected and f() set bits in dirtyFlags under the object lock. b()
 * takes and clears those bits, so only flagged changes reach the view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.brarato.mixdj.R;

import a.a.b.b.c_2;
import b.l.f_2;
import b.l.a.a_2;

public class CheckLabelBinding extends TextItemBinding {
    public static final ViewDataBinding.b_2 sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    /**
     * Bit 0x1 marks a selected change and bit 0x2 is set by f(). The value -1 keeps e() true until
     * the constructor's f() call replaces it with 0x2.
     */
    public long dirtyFlags = -1L;

    public CheckLabelBinding(f_2 bindingComponent, View root) {
        super(bindingComponent, root, 0
            , (TextView) ViewDataBinding.a(bindingComponent, root, 1, sIncludes, sViewsWithIds)[0]
            );
        this.label.setTag(null);
        root.setTag(a_2.dataBinding, this);
        f();
    }

    @Override
    public void f() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        g();
    }

    @Override
    public boolean e() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean a(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setSelected(boolean selected) {
        // The field is written before the bit is set, so a b() pass that sees 0x1 also reads the
        // new value.
        this.selected = selected;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        a(30);
        super.g();
    }

    @Override
    public void b() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean selected = this.selected;

        java.lang.String labelGetResourcesGetStringSelected2R10str0032R10str0043 = null;

        // Example: selected true puts R.string.str0032 in the label and false puts
        // R.string.str0043. The 0x8 and 0x4 bits only record which branch ran.
        if ((dirtyFlags & 0x3L) != 0) {
            if((dirtyFlags & 0x3L) != 0) {
                if(selected) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }

            // read selected ? R.string.str0032 : R.string.str0043
            labelGetResourcesGetStringSelected2R10str0032R10str0043 = this.label.getResources().getString(selected ? R.string.str0032 : R.string.str0043);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            c_2.a(this.label, labelGetResourcesGetStringSelected2R10str0032R10str0043);
        }
    }
}
