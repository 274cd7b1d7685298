/*
 * Data binding for one pack row. Setters and observable callbacks OR bits into mDirtyFlags and
 * request a rebind. executeBindings takes a snapshot of the bits and clears them, works out which
 * inputs to reread, reads packInfo, imageSource and the status model's four observables, and
 * registers listeners on those observables. It then writes only the views whose masks were hit.
 * Higher bits, added only during a pass, record which branch each value took, and null inputs fall
 * back to fixed defaults.
 */
package app.databinding2;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.core.common.MusicListManager.ItemState;
import app.audio.segment.ThumbnailUriBuilder;
import app.ui.packs.MultiPackAdapter;

import com.brarato.mixdj.R;
import com.brarato.mixdj.customviews.PlayPauseButton;
import com.brarato.mixdj.pojos.PackInfo;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binds one PackInfo, an ItemState and a ThumbnailUriBuilder to a pack row. The mDirtyFlags bits
 * are 0x1 isPlaying, 0x2 isPreparing, 0x4 progress and 0x8 max (the observed fields), then 0x10
 * statusModel, 0x20 imageSource, 0x40 packInfo, and 0x80 for invalidate-all.
 */
public class PackBindingImpl extends PackBinding  {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Maps each view id to its slot in the array that mapBindings fills. Slots 10 to 15 come
        // after the bound views in slots 0 to 9.
        sViewsWithIds.put(R.id.id0159, 10);
        sViewsWithIds.put(R.id.id015b, 11);
        sViewsWithIds.put(R.id.id015d, 12);
        sViewsWithIds.put(R.id.id0156, 13);
        sViewsWithIds.put(R.id.id015f, 14);
        sViewsWithIds.put(R.id.id0158, 15);
    }
    /**
     * Starts with every bit set, so the binding counts as pending until the first executeBindings
     * clears it.
     */
    public long mDirtyFlags = -1L;
    /**
     * rootLayout and imageView are the only views this class holds itself. The other views are
     * superclass fields filled through the super call.
     */
    public final ConstraintLayout rootLayout;
    public final ImageView imageView;

    public PackBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 16 is the length of the bindings array, so it must stay above the highest slot used, 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private PackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable local fields (ids 0 to 3 in onFieldChange). The casts must
        // follow the superclass parameter order.
        super(bindingComponent, root, 4
                , (ImageView) bindings[3]
                , (TextView) bindings[6]
                , (ImageView) bindings[9]
                , (ImageView) bindings[5]
                , (TableLayout) bindings[13]
                , (PlayPauseButton) bindings[8]
                , (View) bindings[15]
                , (ImageView) bindings[10]
                , (SimpleDraweeView) bindings[1]
                , (View) bindings[11]
                , (TextView) bindings[4]
                , (TableLayout) bindings[12]
                , (TextView) bindings[7]
                , (ImageView) bindings[14]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to find these views.
        this.rootLayout.setTag(null);
        // Slot 2 is the pack-cover marker, whose visibility follows isPackCover in
        // executeBindings.
        this.imageView = (ImageView) bindings[2];
        this.imageView.setTag(null);
        this.coverImage.setTag(null);
        this.titleText.setTag(null);
        this.badgeImage.setTag(null);
        this.iconImage.setTag(null);
        this.playButton.setTag(null);
        this.artView.setTag(null);
        this.durationText.setTag(null);
        this.countText.setTag(null);
        // Stores this binding on the root so the library can find it again from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The first full rebind gives every view its initial value.
        invalidateAll();
    }
    /**
     * The bits are overwritten rather than ORed, which loses nothing, because 0x80 is part of
     * every mask that executeBindings tests.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * There are no included bindings to ask, so only this binding's own flags decide the answer.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Local ids 0 to 3 are the playing, preparing, progress and max observables registered in
     * executeBindings. Any other id changes nothing and returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onPlayingChanged((ObservableBoolean) object, fieldId);
            case 1 :
                return onPreparingChanged((ObservableBoolean) object, fieldId);
            case 2 :
                return onProgressChanged((ObservableInt) object, fieldId);
            case 3 :
                return onMaxChanged((ObservableInt) object, fieldId);
        }
        return false;
    }
    public final boolean onPlayingChanged(ObservableBoolean playing, int fieldId) {
        // Only fieldId 0 is handled, which is the whole-value notice ObservableBoolean and
        // ObservableInt send on set.
        switch (fieldId) {
            case 0 :
                {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }
    public final boolean onPreparingChanged(ObservableBoolean preparing, int fieldId) {
        switch (fieldId) {
            case 0 :
                {
                    synchronized(this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
        }
        return false;
    }
    public final boolean onProgressChanged(ObservableInt progress, int fieldId) {
        switch (fieldId) {
            case 0 :
                {
                    synchronized(this) {
                        mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
        }
        return false;
    }
    public final boolean onMaxChanged(ObservableInt max, int fieldId) {
        switch (fieldId) {
            case 0 :
                {
                    synchronized(this) {
                        mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
        }
        return false;
    }

    /**
     * This only sets 0x10. The new model's observables are registered during the next
     * executeBindings, so until then onFieldChange still receives notices from the previous
     * model's observables.
     */
    @Override
    public void setStatusModel(ItemState StatusModel) {
        this.statusModel = StatusModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // The setters pass different ids to notifyPropertyChanged: 12 here, 25 and 20 below, one
        // for each bound variable.
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    /**
     * 0x20 appears only in mask 0xe0, so a new imageSource rebuilds only the artView URI and
     * leaves the texts and visibilities alone.
     */
    @Override
    public void setImageSource(ThumbnailUriBuilder ImageSource) {
        this.imageSource = ImageSource;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setPackInfo(PackInfo PackInfo) {
        this.packInfo = PackInfo;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void executeBindings() {
        // The bits are copied and cleared under the lock, so changes that arrive during the pass
        // set fresh bits that stay for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The three variables are read into locals once, so the pass works from one set of inputs
        // even if a setter runs meanwhile.
        ItemState statusModel = this.statusModel;
        ThumbnailUriBuilder imageSource = this.imageSource;
        PackInfo packInfo = this.packInfo;
        // bits above 0xff record which status values and pack flags have to be read below
        boolean statusModelIsNull;
        // 0x9f covers the four observed fields, statusModel and invalidate-all. Each sub-mask
        // below sets one "read" bit for a non-null model, or one null-branch bit.
        if ((dirtyFlags & 0x9fL) != 0) {
            statusModelIsNull = statusModel == null;
            // 0x94 means progress (0x4), a new model (0x10) or invalidate-all (0x80).
            if ((dirtyFlags & 0x94L) != 0) {
                if (statusModelIsNull) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            // The same scheme follows for preparing (0x92 sets 0x4000 or 0x8000), playing (0x91
            // sets 0x10000 or 0x20000) and max (0x98 sets 0x40000 or 0x80000).
            if ((dirtyFlags & 0x92L) != 0) {
                if (statusModelIsNull) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x91L) != 0) {
                if (statusModelIsNull) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            if ((dirtyFlags & 0x98L) != 0) {
                if (statusModelIsNull) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
        } else {
            // When no status bit is set, every status value below is forced to its default anyway,
            // so false here changes nothing.
            statusModelIsNull = false;
        }
        boolean packInfoIsLocked;
        String packInfoDuration;
        int packInfoDifficultyDrawable;
        int packInfoLockedVisibility;
        String packInfoCount;
        int packInfoPackCoverVisibility;
        Uri imageSourceThumbnailUri;
        String packInfoTitle;
        // 0xe0 adds imageSource to the packInfo mask 0xc0, because the thumbnail URI needs both
        // while the texts need only packInfo.
        if ((dirtyFlags & 0xe0L) != 0) {
            // This is zero when only imageSource changed. The text values then stay at their
            // defaults and are not written, because the view block needs 0xc0.
            long packInfoFlags = dirtyFlags & 0xc0L;
            if (packInfoFlags != 0) {
                boolean packInfoIsPackCover;
                int packInfoDifficulty;
                int packInfoCompletedCount;
                int packInfoTotalCount;
                // A null pack gives null texts, difficulty 0, counts 0 and 0 (so packInfoCount is
                // "0/0") and false for both cover and locked.
                if (packInfo != null) {
                    packInfoDifficulty = packInfo.getDifficulty();
                    packInfoDuration = packInfo.getDuration();
                    packInfoTitle = packInfo.getDisplayName();
                    packInfoCompletedCount = packInfo.getFinishedTutorialCount();
                    packInfoTotalCount = packInfo.getTutorialCount();
                    packInfoIsPackCover = packInfo.isPackCover();
                    packInfoIsLocked = !packInfo.isFree();
                } else {
                    packInfoIsPackCover = false;
                    packInfoIsLocked = false;
                    packInfoTotalCount = 0;
                    packInfoDuration = null;
                    packInfoDifficulty = 0;
                    packInfoCompletedCount = 0;
                    packInfoTitle = null;
                }
                if (packInfoFlags != 0) {
                    if (packInfoIsPackCover) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0xc0L) != 0) {
                    // 0x400000 is set only for an unlocked pack, and it gates the hasThumbnail
                    // read below.
                    if (packInfoIsLocked) {
                        dirtyFlags |= 0x800L | 0x800000L;
                    } else {
                        dirtyFlags |= 0x400L | 0x400000L;
                    }
                }
                // getFromArray returns 0 for a null array or a difficulty outside its range,
                // instead of throwing.
                packInfoDifficultyDrawable = ViewDataBinding.getFromArray(MultiPackAdapter.indicatorDrawables, packInfoDifficulty);
                packInfoPackCoverVisibility = packInfoIsPackCover ? View.VISIBLE : View.GONE;
                packInfoLockedVisibility = packInfoIsLocked ? View.VISIBLE : View.GONE;
                // For example, 3 completed out of 10 total gives "3/10".
                packInfoCount = packInfoCompletedCount + "/" + packInfoTotalCount;
            } else {
                // View.VISIBLE is 0, so these defaults mean VISIBLE. They are never applied,
                // because the visibility writes sit under mask 0xc0.
                packInfoDifficultyDrawable = 0;
                packInfoLockedVisibility = 0;
                packInfoIsLocked = false;
                packInfoPackCoverVisibility = 0;
                packInfoDuration = null;
                packInfoCount = null;
                packInfoTitle = null;
            }
            // The pack name is the path given to buildThumbnailUri. It is read even when only
            // imageSource changed.
            String packInfoImagePath = packInfo != null ? packInfo.getName() : null;
            // A null imageSource skips buildThumbnailUri, so the URI is null even when a pack is
            // set.
            imageSourceThumbnailUri = imageSource != null ? imageSource.buildThumbnailUri(packInfoImagePath) : null;
        } else {
            packInfoDifficultyDrawable = 0;
            packInfoLockedVisibility = 0;
            packInfoPackCoverVisibility = 0;
            packInfoIsLocked = false;
            packInfoTitle = null;
            packInfoDuration = null;
            imageSourceThumbnailUri = null;
            packInfoCount = null;
        }
        boolean statusModelIsPlayingValue;
        // 0x10000 is set only for a non-null model when a playing-related bit is hit, so the
        // observable is read and registered only in that case.
        if ((dirtyFlags & 0x10000L) != 0) {
            ObservableBoolean statusModelIsPlaying;
            if (statusModel != null) {
                statusModelIsPlaying = statusModel.playing;
            } else {
                statusModelIsPlaying = null;
            }
            // Moves the listener from the previous ObservableBoolean to this one, or drops it when
            // null, so a later set() reaches onFieldChange with id 0.
            updateRegistration(0, statusModelIsPlaying);
            if (statusModelIsPlaying != null) {
                statusModelIsPlayingValue = statusModelIsPlaying.get();
            } else {
                statusModelIsPlayingValue = false;
            }
        } else {
            statusModelIsPlayingValue = false;
        }
        boolean packInfoHasThumbnail;
        // packInfo is checked again because 0x400000 is also set for a null pack, which counts as
        // unlocked.
        if ((dirtyFlags & 0x400000L) != 0 && packInfo != null) {
            packInfoHasThumbnail = packInfo.hasThumbnail();
        } else {
            packInfoHasThumbnail = false;
        }
        boolean statusModelIsPreparingValue;
        // Registration slot 1 takes statusModel.visible here, and slot 3 below takes
        // statusModel.duration. Slot numbers must match the cases in onFieldChange.
        if ((dirtyFlags & 0x4000L) != 0) {
            ObservableBoolean statusModelIsPreparing;
            if (statusModel != null) {
                statusModelIsPreparing = statusModel.visible;
            } else {
                statusModelIsPreparing = null;
            }
            updateRegistration(1, statusModelIsPreparing);
            if (statusModelIsPreparing != null) {
                statusModelIsPreparingValue = statusModelIsPreparing.get();
            } else {
                statusModelIsPreparingValue = false;
            }
        } else {
            statusModelIsPreparingValue = false;
        }
        int statusModelProgressValue;
        // 0x1000 comes from the 0x94 check above, and only for a non-null model.
        if ((dirtyFlags & 0x1000L) != 0) {
            ObservableInt statusModelProgress;
            if (statusModel != null) {
                statusModelProgress = statusModel.progress;
            } else {
                statusModelProgress = null;
            }
            updateRegistration(2, statusModelProgress);
            if (statusModelProgress != null) {
                statusModelProgressValue = statusModelProgress.get();
            } else {
                statusModelProgressValue = 0;
            }
        } else {
            statusModelProgressValue = 0;
        }
        int statusModelMaxValue;
        if ((dirtyFlags & 0x40000L) != 0) {
            ObservableInt statusModelMax;
            if (statusModel != null) {
                statusModelMax = statusModel.duration;
            } else {
                statusModelMax = null;
            }
            updateRegistration(3, statusModelMax);
            if (statusModelMax != null) {
                statusModelMaxValue = statusModelMax.get();
            } else {
                statusModelMaxValue = 0;
            }
        } else {
            statusModelMaxValue = 0;
        }
        // With no status model, progress falls back to 0, preparing to false and playing to false.
        if ((dirtyFlags & 0x94L) == 0 || statusModelIsNull) {
            statusModelProgressValue = 0;
        }
        if ((dirtyFlags & 0x92L) == 0 || statusModelIsNull) {
            statusModelIsPreparingValue = false;
        }
        // This follows the same fallback as above in one expression: playing is false unless 0x91
        // was hit and a model exists.
        boolean playing = (dirtyFlags & 0x91L) != 0 ? statusModelIsNull ? false : statusModelIsPlayingValue : false;
        if ((dirtyFlags & 0x98L) != 0) {
            if (statusModelIsNull) {
                // A null model gets max 100, not 0.
                statusModelMaxValue = 100;
            }
        } else {
            // Without a max-related bit this value is never used, because setMax below needs the
            // same 0x98 mask.
            statusModelMaxValue = 0;
        }
        long packInfoBindFlags = dirtyFlags & 0xc0L;
        int coverImageVisibility;
        if (packInfoBindFlags != 0) {
            // A locked pack is treated as having a thumbnail, so coverImage is VISIBLE only for an
            // unlocked pack without one.
            if (packInfoIsLocked) {
                packInfoHasThumbnail = true;
            }
            if (packInfoBindFlags != 0) {
                dirtyFlags |= packInfoHasThumbnail ? 0x200000L : 0x100000L;
            }
            // A null pack counts as unlocked and without a thumbnail, so its coverImage becomes
            // VISIBLE.
            if (packInfoHasThumbnail) {
                coverImageVisibility = View.GONE;
            } else {
                coverImageVisibility = View.VISIBLE;
            }
        } else {
            coverImageVisibility = 0;
        }
        // Each view is set only when one of its inputs changed, so unchanged views are not
        // touched.
        if ((dirtyFlags & 0xc0L) != 0) {
            // imageView shows only for a pack cover, and iconImage only for a locked pack.
            this.imageView.setVisibility(packInfoPackCoverVisibility);
            this.coverImage.setVisibility(coverImageVisibility);
            TextViewBindingAdapter.setText(this.titleText, packInfoTitle);
            this.badgeImage.setImageResource(packInfoDifficultyDrawable);
            this.iconImage.setVisibility(packInfoLockedVisibility);
            TextViewBindingAdapter.setText(this.durationText, packInfoDuration);
            TextViewBindingAdapter.setText(this.countText, packInfoCount);
        }
        // Example: a full rebind with no status model sets max to 100, playing and preparing to
        // false, and progress to 0.
        if ((dirtyFlags & 0x98L) != 0) {
            this.playButton.setMax(statusModelMaxValue);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            this.playButton.setPlaying(playing);
        }
        if ((dirtyFlags & 0x92L) != 0) {
            this.playButton.setPreparing(statusModelIsPreparingValue);
        }
        if ((dirtyFlags & 0x94L) != 0) {
            this.playButton.setProgress(statusModelProgressValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // A null imageSource or pack yields a null URI, which is passed on to artView.
            this.artView.setImageURI(imageSourceThumbnailUri);
        }
    }

}
