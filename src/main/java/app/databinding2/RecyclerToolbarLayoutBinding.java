/*
 * Concrete binding for the recycler-and-toolbar layout. The public constructor gets a three-slot
 * view array from ViewDataBinding.a, and the private one unpacks it. The layout binds no model
 * variables, so its flags only track the initial refresh.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brarato.mixdj.R;

import b.l.f_2;
import b.l.a.a_2;

public class RecyclerToolbarLayoutBinding extends RecyclerToolbarBinding {
    public static final ViewDataBinding.b_2 sIncludes = null;
    /**
     * Maps view ids to array slots: id010a fills slot 1 (the Toolbar) and id0109 fills slot 2 (the
     * RecyclerView). Slot 0 is read as the root LinearLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.id010a, 1);
        sViewsWithIds.put(R.id.id0109, 2);
    }
    public final LinearLayout container;

    public long dirtyFlags = -1L;

    public RecyclerToolbarLayoutBinding(f_2 bindingComponent, View root) {

        this(bindingComponent, root,
                ViewDataBinding.a(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RecyclerToolbarLayoutBinding(f_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            , (Toolbar) bindings[1]
            );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        root.setTag(a_2.dataBinding, this);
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

    /**
     * Takes and clears dirtyFlags under the lock. With no bound variables, nothing is written to
     * the views.
     */
    @Override
    public void b() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
