/*
 * Binds a pack tile: a thumbnail image whose URI is built from the pack name, and a play/pause
 * button that mirrors four observable fields of a MusicListManager.ItemState. Each setter stores
 * its value, sets one dirty bit and requests a rebind. Observable changes arrive through
 * onFieldChange and set their own bits. executeBindings snapshots and clears the bits under the
 * lock, recomputes only the values whose masks match, and makes every view write. The registration
 * slots 0–3 passed to updateRegistration are the same ids that onFieldChange dispatches on.
 */
package app.databinding2;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.brarato.mixdj.customviews.PlayPauseButton;
import com.brarato.mixdj.pojos.PackInfo;
import com.facebook.drawee.view.SimpleDraweeView;

import app.audio.segment.ThumbnailUriBuilder;
import app.core.common.MusicListManager;

public class PackThumbnailBinding extends BigPackItemBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * Dirty bits: 0x1 playing, 0x2 progress, 0x4 visible, 0x8 duration, 0x10 packViewModel, 0x20
     * uriResolver, 0x40 packInfo, 0x80 playClickListener, 0x100 stopClickListener, 0x200 full
     * rebind. Bits from 0x400 up exist only inside executeBindings, where they record which branch
     * was taken. The initial -1 is replaced by invalidateAll in the constructor.
     */
    public long mDirtyFlags = -1L;

    public PackThumbnailBinding(@NonNull b.l.f_2 bindingComponent, @NonNull View root) {
        // mapBindings collects three views: index 0 is the root layout, 1 the thumbnail and 2 the
        // play/pause button, matching the casts below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3,
                sIncludes, sViewsWithIds));
    }

    private PackThumbnailBinding(b.l.f_2 bindingComponent, View root, Object[] bindings) {
        // Four local fields reserve registration slots 0–3 for the view model's observables.
        super(bindingComponent, root, 4
                , (PlayPauseButton) bindings[2]
                , (SimpleDraweeView) bindings[1]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.playPauseButton.setTag(null);
        this.thumbnail.setTag(null);
        root.setTag(b.l.a.a_2.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x200 lies inside every apply mask in
            // executeBindings and already forces a full refresh.
            mDirtyFlags = 0x200L;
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
    public void setUriResolver(@Nullable ThumbnailUriBuilder UriResolver) {
        // Every setter keeps the same order: store the field, set its bit under the lock, notify
        // property listeners, then request a rebind. The view changes only in the next
        // executeBindings.
        this.uriResolver = UriResolver;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void setPackViewModel(@Nullable MusicListManager.ItemState PackViewModel) {
        this.packViewModel = PackViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setStopClickListener(@Nullable View.OnClickListener StopClickListener) {
        this.stopClickListener = StopClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setPlayClickListener(@Nullable View.OnClickListener PlayClickListener) {
        this.playClickListener = PlayClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setPackInfo(@Nullable PackInfo PackInfo) {
        this.packInfo = PackInfo;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 playing, 1 progress, 2 visible,
        // 3 duration. Any other slot returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0:
                return onPlayingChanged((ObservableBoolean) object, fieldId);
            case 1:
                return onPositionChanged((ObservableInt) object, fieldId);
            case 2:
                return onPreparingChanged((ObservableBoolean) object, fieldId);
            case 3:
                return onDurationChanged((ObservableInt) object, fieldId);
        }
        return false;
    }

    public final boolean onPlayingChanged(ObservableBoolean PackViewModelIsPlaying, int fieldId) {
        // Only fieldId 0 sets the bit and returns true, which lets the binding library schedule a
        // rebind. Other ids are ignored. The three handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onPositionChanged(ObservableInt PackViewModelPosition, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onDurationChanged(ObservableInt PackViewModelDuration, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onPreparingChanged(ObservableBoolean PackViewModelIsPreparing, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under one lock means a change that arrives while views are
            // being written sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        MusicListManager.ItemState packViewModel = this.packViewModel;
        ThumbnailUriBuilder uriResolver = this.uriResolver;
        PackInfo packInfo = this.packInfo;
        View.OnClickListener playClickListener = this.playClickListener;
        View.OnClickListener stopClickListener = this.stopClickListener;
        boolean viewModelMissing;
        // 0x21f covers the four observable bits, the view model bit and full rebind, and each
        // group inside adds one of two branch bits. Example: setPackViewModel(vm) sets 0x10, which
        // is in all four group masks. With vm non-null, 0x400, 0x1000, 0x4000 and 0x10000 are set,
        // and all four observables are read again.
        if ((dirtyFlags & 0x21fL) != 0L) {
            viewModelMissing = packViewModel == null;
            if ((dirtyFlags & 0x218L) != 0L) {
                if (viewModelMissing) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x212L) != 0L) {
                if (viewModelMissing) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x214L) != 0L) {
                if (viewModelMissing) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x211L) != 0L) {
                if (viewModelMissing) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
        } else {
            viewModelMissing = false;
        }
        // 0x260 means packInfo, uriResolver or full rebind. With a resolver, the URI is baseUri
        // plus the segments big_thumbnails and the pack name with .jpg. Without one, null goes to
        // setImageURI.
        long thumbnailFlags = dirtyFlags & 0x260L;
        Uri thumbnailUri;
        if (thumbnailFlags != 0L) {
            String name = packInfo != null ? packInfo.getName() : null;
            if (uriResolver != null) {
                Uri.Builder builder = uriResolver.baseUri.buildUpon();
                builder.appendPath("big_thumbnails");
                builder.appendPath(name + ".jpg");
                thumbnailUri = builder.build();
            } else {
                thumbnailUri = null;
            }
        } else {
            thumbnailUri = null;
        }
        long playClickFlags = 0x280L & dirtyFlags;
        long stopClickFlags = dirtyFlags & 0x300L;
        boolean isPlaying;
        // 0x10000 is set only when packViewModel was non-null, so this read always runs against
        // the current view model.
        if ((dirtyFlags & 0x10000L) != 0L) {
            ObservableBoolean isPlayingField;
            if (packViewModel != null) {
                isPlayingField = packViewModel.playing;
            } else {
                isPlayingField = null;
            }
            // Re-registering slot 0 moves observation to the current view model's field, so its
            // later changes come back through onPlayingChanged.
            updateRegistration(0, isPlayingField);
            if (isPlayingField != null) {
                isPlaying = isPlayingField.get();
            } else {
                isPlaying = false;
            }
        } else {
            isPlaying = false;
        }
        int position;
        if ((dirtyFlags & 0x1000L) != 0L) {
            ObservableInt positionField;
            if (packViewModel != null) {
                positionField = packViewModel.progress;
            } else {
                positionField = null;
            }
            updateRegistration(1, positionField);
            if (positionField != null) {
                position = positionField.get();
            } else {
                position = 0;
            }
        } else {
            position = 0;
        }
        boolean isPreparing;
        if ((dirtyFlags & 0x4000L) != 0L) {
            ObservableBoolean isPreparingField;
            if (packViewModel != null) {
                isPreparingField = packViewModel.visible;
            } else {
                isPreparingField = null;
            }
            updateRegistration(2, isPreparingField);
            if (isPreparingField != null) {
                isPreparing = isPreparingField.get();
            } else {
                isPreparing = false;
            }
        } else {
            isPreparing = false;
        }
        int duration;
        if ((dirtyFlags & 0x400L) != 0L) {
            ObservableInt durationField;
            if (packViewModel != null) {
                durationField = packViewModel.duration;
            } else {
                durationField = null;
            }
            updateRegistration(3, durationField);
            if (durationField != null) {
                duration = durationField.get();
            } else {
                duration = 0;
            }
        } else {
            duration = 0;
        }
        long durationFlags = dirtyFlags & 0x218L;
        if (durationFlags != 0L) {
            // without a view model the maximum falls back to 100
            if (viewModelMissing) {
                duration = 100;
            }
        } else {
            duration = 0;
        }
        long positionFlags = dirtyFlags & 0x212L;
        // Example: with packViewModel null and a full rebind, the button gets progress 0, max 100,
        // playing false and preparing false.
        if (positionFlags == 0L || viewModelMissing) {
            position = 0;
        }
        long preparingFlags = dirtyFlags & 0x214L;
        if (preparingFlags == 0L || viewModelMissing) {
            isPreparing = false;
        }
        long playingFlags = dirtyFlags & 0x211L;
        boolean playing = playingFlags != 0L && !viewModelMissing && isPlaying;
        // Each view write has its own mask. A progress tick (0x2) calls only setProgress and
        // leaves max, playing, preparing and the listeners alone.
        if (positionFlags != 0L) {
            this.playPauseButton.setProgress(position);
        }
        if (durationFlags != 0L) {
            this.playPauseButton.setMax(duration);
        }
        if (playingFlags != 0L) {
            this.playPauseButton.setPlaying(playing);
        }
        if (preparingFlags != 0L) {
            this.playPauseButton.setPreparing(isPreparing);
        }
        if (playClickFlags != 0L) {
            this.playPauseButton.setOnClickListener(playClickListener);
        }
        // stopClickListener goes on the thumbnail view and playClickListener on the play/pause
        // button. Each is reattached when its own bit or a full rebind is set.
        if (stopClickFlags != 0L) {
            this.thumbnail.setOnClickListener(stopClickListener);
        }
        if (thumbnailFlags != 0L) {
            this.thumbnail.setImageURI(thumbnailUri);
        }
    }
}
