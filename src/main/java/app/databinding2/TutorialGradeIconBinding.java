/*
 * Shows a grade as a single image. setGrade stores the grade and sets bit 0x1. executeBindings
 * looks the grade up in AnimatedDialog.frameDrawables and sets that resource on the root
 * ImageView. invalidateAll sets bit 0x2 instead, and either bit triggers the lookup and the write.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public class TutorialGradeIconBinding extends TutorialGradeBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Bit 0x1 is set by setGrade and bit 0x2 by invalidateAll. The starting value -1 keeps
     * everything pending until the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;
    public final ImageView mboundView0;

    public TutorialGradeIconBinding(b.l.f_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private TutorialGradeIconBinding(b.l.f_2 bindingComponent, View root, Object[] bindings) {
        // With no local observable fields, onFieldChange below never has a change to report.
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (ImageView) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(b.l.a.a_2.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setGrade(int grade) {
        this.mGrade = grade;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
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
        int grade = mGrade;
        int intGrade = 0;
        long gradeDirty = dirtyFlags & 0x3L;

        // getFromArray returns 0 for an index outside the array, so a negative grade or one past
        // the last entry gives resource 0 instead of an exception. mGrade starts at 0, so the
        // first pass uses the first entry.
        if (gradeDirty != 0L) {
            // image resource for the current grade
            intGrade = ViewDataBinding.getFromArray(app.dialog.AnimatedDialog.frameDrawables, grade);
        }
        if (gradeDirty != 0L) {
            this.mboundView0.setImageResource(intGrade);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }
}
