/*
 * Shows a score as formatted text. setScore stores the value and sets bit 0x1, and executeBindings
 * formats R.string.str0080 with the score and passes the result with the TextView to
 * a.a.b.b.c_2.a. Bits 0x1 and 0x2 share one mask, so both setScore and invalidateAll rebuild the
 * string.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.brarato.mixdj.R;

public class TutorialScoreTextBinding extends TutorialScoreBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * The starting value -1 leaves every bit set until the constructor's invalidateAll resets it
     * to 0x2, which is still inside the 0x3 mask.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout mboundView0;
    public final TextView mboundView1;

    public TutorialScoreTextBinding(b.l.f_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private TutorialScoreTextBinding(b.l.f_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        root.setTag(b.l.a.a_2.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setScore(int score) {
        // If setScore is called several times before the scheduled pass, only the last score is
        // shown, because executeBindings reads mScore once.
        this.mScore = score;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        int score = mScore;
        String scoreJavaLangString = null;
        long scoreDirty = dirtyFlags & 0x3L;

        if (scoreDirty != 0L) {
            // The score is boxed as the format argument. While mScore is still 0, the first pass
            // after construction formats 0.
            scoreJavaLangString = this.mboundView1.getResources().getString(R.string.str0080, Integer.valueOf(score));
        }
        if (scoreDirty != 0L) {
            a.a.b.b.c_2.a(this.mboundView1, scoreJavaLangString);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // With no local observable fields, only setScore and invalidateAll can mark this binding
        // dirty.
        return false;
    }
}
