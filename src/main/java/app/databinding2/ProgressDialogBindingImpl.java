/*
 * Binds a ProgressState to the dialog. setProgressState and the two observable handlers set bits
 * 0x4, 0x1 and 0x2 in mDirtyFlags under the lock. b() takes and clears those bits, reads
 * progressState.visible as the loading flag and progressState.progress as the value, then writes
 * the group visibilities under mask 0xd and the text and bar under 0xe. The constructor ends with
 * f(), which sets 0x8 so the first pass writes all four targets.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.brarato.mixdj.R;

import app.dialog.ProgressDialog;

/**
 * Binds the loading flag of progressState to the visibility of the two groups, and its progress to
 * the level text and bar.
 */
public class ProgressDialogBindingImpl extends ProgressDialogBinding  {

    public static final ViewDataBinding.b_2 sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // No includes. Slots 5 to 10 are kept only for their ids, and slots 0 to 4 are the views
        // written in b().
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.id00ad, 5);
        sViewsWithIds.put(R.id.id00b2, 6);
        sViewsWithIds.put(R.id.id00ac, 7);
        sViewsWithIds.put(R.id.id00ab, 8);
        sViewsWithIds.put(R.id.id00af, 9);
        sViewsWithIds.put(R.id.id00b0, 10);
    }

    public ProgressDialogBindingImpl(b.l.f_2 bindingComponent, View root) {
        // The 11 slots are the five bound views (0 to 4) plus the six id-only slots 5 to 10 listed
        // in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.a(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ProgressDialogBindingImpl(b.l.f_2 bindingComponent, View root, Object[] bindings) {
        // Two local fields: 0 the loading observable, 1 the progress observable. Slot 2 becomes
        // levelText and slot 10 the textView argument.
        super(bindingComponent, root, 2
            , (ImageView) bindings[8]
            , (ImageView) bindings[7]
            , (ConstraintLayout) bindings[5]
            , (Group) bindings[3]
            , (ProgressBar) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (ProgressBar) bindings[1]
            , (Group) bindings[4]
            , (FrameLayout) bindings[0]
            );
        this.levelGroup.setTag(null);
        this.levelText.setTag(null);
        this.progressBar.setTag(null);
        this.overlayGroup.setTag(null);
        this.overlayFrame.setTag(null);
        // f() comes after every field is assigned, because the 0x8 it sets makes the next pass
        // write levelGroup, overlayGroup, levelText and progressBar.
        root.setTag(b.l.a.a_2.dataBinding, this);
        f();
    }

    /**
     * Resets pending bits to 0x8 alone. This full-rebind bit is part of both the loading mask 0xd
     * and the progress mask 0xe.
     */
    @Override
    public void f() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        g();
    }

    @Override
    public boolean e() {
        // The check stays true from construction until the first pass, since f() leaves 0x8
        // pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Each handler reacts only to fieldId 0. Any other id returns false and leaves the flags
     * unchanged.
     */
    @Override
    public boolean a(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLoadingChanged((ObservableBoolean) object, fieldId);
            case 1 :
                return onProgressChanged((ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * 0x1 lies only in mask 0xd, so a loading change rewrites the two group visibilities without
     * touching the text or the bar.
     */
    public final boolean onLoadingChanged(ObservableBoolean Loading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x2 lies only in mask 0xe, so a progress tick rewrites the text and the bar but not the
     * visibilities.
     */
    public final boolean onProgressChanged(ObservableInt Progress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 0x4, which is in both masks, so a new state refreshes visibility and progress
     * together.
     */
    @Override
    public void setProgressState(ProgressDialog.ProgressState progressState) {
        this.progressState = progressState;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        a(18);
        super.g();
    }

    /**
     * Flags are copied and cleared under the lock, so changes made during this pass are handled by
     * the next one.
     */
    @Override
    public void b() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String progressStr = null;
        ObservableInt progress = null;
        // The variable is read once into a local, so both blocks of this pass use the same state
        // even if setProgressState runs meanwhile.
        ProgressDialog.ProgressState progressState = this.progressState;
        int overlayVisibility;
        int levelVisibility;
        int progressValue = 0;

        // 0xd covers loading, progressState and full rebind. 0xe covers progress, progressState and
        // full rebind.
        if ((dirtyFlags & 0xfL) != 0) {
            long loadingFlags = dirtyFlags & 0xdL;
            if (loadingFlags != 0) {
                ObservableBoolean loading;
                if (progressState != null) {
                    loading = progressState.visible;
                } else {
                    loading = null;
                }
                a(0, loading);
                boolean loadingValue;
                // A null progressState or a null loading observable counts as not loading.
                if (loading != null) {
                    loadingValue = loading.b;
                } else {
                    loadingValue = false;
                }
                if (loadingFlags != 0) {
                    if (loadingValue) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }
                // While loading, the level group shows and the overlay is removed. Otherwise the
                // level group is hidden but keeps its space, and the overlay shows.
                overlayVisibility = loadingValue ? View.GONE : View.VISIBLE;
                levelVisibility = loadingValue ? View.VISIBLE : View.INVISIBLE;
            } else {
                // Placeholders only. The visibilities are applied under 0xd, and in that case they
                // are always computed above.
                overlayVisibility = 0;
                levelVisibility = 0;
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (progressState != null) {
                    progress = progressState.progress;
                }
                a(1, progress);
                if (progress != null) {
                    progressValue = progress.b;
                } else {
                    // A null progressState or a null progress observable shows 00 and an empty bar.
                    progressValue = 0;
                }
                // Pads to two digits: 7 shows 07, 0 shows 00 and 100 stays 100.
                progressStr = String.format("%02d", Integer.valueOf(progressValue));
            }
        } else {
            // Neither write below runs on this path, because 0xf covers both masks, so these zeros
            // are never applied.
            overlayVisibility = 0;
            levelVisibility = 0;
        }
        // Example: setProgressState alone (0x4) meets both 0xd and 0xe, so a new state writes the
        // visibilities, the text and the bar in one pass.
        if ((dirtyFlags & 0xdL) != 0) {
            this.levelGroup.setVisibility(levelVisibility);
            this.overlayGroup.setVisibility(overlayVisibility);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            a.a.b.b.c_2.a(this.levelText, progressStr);
            this.progressBar.setProgress(progressValue);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): progressState.loading
        flag 1 (0x2L): progressState.progress
        flag 2 (0x4L): progressState
        flag 3 (0x8L): null
        flag 4 (0x10L): progressState.loading
        flag 5 (0x20L): progressState.loading
        flag 6 (0x40L): progressState.loading
        flag 7 (0x80L): progressState.loading
    flag mapping end*/
}
