/*
 * Binds a header with a clickable image and a title. The title shows a RecordViewModel's
 * elapsedText LiveData and is visible only while its isRecording LiveData holds true. Setters and
 * the two LiveData registrations (slots 0 and 1) set dirty bits. executeBindings re-registers the
 * current LiveData, reads their values, and writes the title text and visibility. Image clicks go
 * through IndexedClickListener to onIndexedClick, which forwards to whatever clickListener is set
 * at that moment.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.view.click.IndexedClickListener;
import app.viewmodel.RecordViewModel;

/**
 * Track header with an image and title. Bits: 0x1 title data, 0x2 visibility data, 0x4
 * recordViewModel, 0x8 click listener, 0x10 full rebind. 0x20/0x40 only record the visibility
 * branch.
 */
public class TrackHeaderBinding extends PlayableImageBinding implements IndexedClickListener.Callback {
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final LinearLayout mboundView1;
    @NonNull
    public final View.OnClickListener mCallback22;
    public long mDirtyFlags = -1L;

    public TrackHeaderBinding(@NonNull b.l.f_2 bindingComponent, @NonNull View root) {
        // Three views: 0 the root LinearLayout, 1 the image, 2 the title.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3,
                sIncludes, sViewsWithIds));
    }

    private TrackHeaderBinding(b.l.f_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (ImageView) bindings[1]
        );
        this.image.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[0];
        this.mboundView1.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        root.setTag(b.l.a.a_2.dataBinding, this);
        // Created before invalidateAll so the first full rebind (0x10) can attach it to the image.
        this.mCallback22 = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 lies in the 0x17 group and in every apply mask below, so a full rebind
            // refreshes everything.
            mDirtyFlags = 0x10L;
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
    public void setRecordViewModel(@Nullable RecordViewModel recordViewModel) {
        this.recordViewModel = recordViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        // 0x8 is in no apply mask, so this rebind writes nothing. onIndexedClick reads
        // clickListener at click time instead.
        this.clickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the title LiveData and slot 1 the visibility LiveData, matching the
        // updateLiveDataRegistration calls. Only fieldId 0 sets a bit.
        switch (localFieldId) {
            case 0:
                return onTitleChanged((LiveData<String>) object, fieldId);
            case 1:
                return onVisibilityChanged((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    public final boolean onTitleChanged(LiveData<String> TrackTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onVisibilityChanged(LiveData<Boolean> TrackVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        RecordViewModel recordViewModel = this.recordViewModel;
        View.OnClickListener clickListener = this.clickListener;
        int titleVisibility = 0;
        String title;
        // 0x17 means title, visibility, recordViewModel or full rebind. 0x15 leaves out the
        // visibility bit, so a visibility change does not re-read the title, and 0x16 leaves out
        // the title bit the same way.
        if ((dirtyFlags & 0x17L) != 0L) {
            if ((dirtyFlags & 0x15L) != 0L) {
                LiveData<String> titleData;
                if (recordViewModel != null) {
                    titleData = recordViewModel.elapsedText();
                } else {
                    titleData = null;
                }
                // Observes the current title LiveData. A null recordViewModel detaches the previous
                // one and the title becomes null.
                updateLiveDataRegistration(0, titleData);
                if (titleData != null) {
                    title = titleData.getValue();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
            long visibilityFlags = dirtyFlags & 0x16L;
            if (visibilityFlags != 0L) {
                LiveData<Boolean> visibleData;
                if (recordViewModel != null) {
                    visibleData = recordViewModel.isRecording();
                } else {
                    visibleData = null;
                }
                updateLiveDataRegistration(1, visibleData);
                // A null recordViewModel, null LiveData or null value all unbox to false and hide
                // the title.
                boolean visible = safeUnbox(visibleData != null ? visibleData.getValue() : null);
                if (visibilityFlags != 0L) {
                    dirtyFlags |= visible ? 0x40L : 0x20L;
                }
                if (!visible) {
                    // Example: isRecording holds true, so titleVisibility stays 0 (View.VISIBLE).
                    // If it holds false, the title is GONE.
                    titleVisibility = View.GONE;
                }
            }
        } else {
            title = null;
        }
        if ((dirtyFlags & 0x10L) != 0L) {
            // Attached only on full rebind, because the callback reads clickListener itself.
            this.image.setOnClickListener(mCallback22);
        }
        // The title is rewritten on a title change, a recordViewModel change or a full rebind.
        if ((dirtyFlags & 0x15L) != 0L) {
            a.a.b.b.c_2.a(this.titleView, title);
        }
        if ((dirtyFlags & 0x16L) != 0L) {
            this.titleView.setVisibility(titleVisibility);
        }
    }

    @Override
    public final void onIndexedClick(int index, View callbackArg_0) {
        // The index is ignored because only one callback, index 1, exists. A null listener makes
        // the click do nothing.
        View.OnClickListener clickListener = this.clickListener;
        if (clickListener != null) {
            clickListener.onClick(callbackArg_0);
        }
    }
}
