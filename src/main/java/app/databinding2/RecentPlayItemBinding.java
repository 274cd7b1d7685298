/*
 * Binds a recent-pack row. Titles and a thumbnail URI come from a LocalPackInfo, and a thumbnail
 * drawable and play/pause button follow four observables of a MusicListManager.ItemState. Setters
 * and observable callbacks only set dirty bits and request a rebind. executeBindings snapshots and
 * clears the bits, recomputes the matching values and writes them to the views. Row and selection
 * clicks reach onIndexedClick, which reads the current listener and routes to the hosting
 * RecentPacksFragment's view model.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.brarato.mixdj.R;
import com.brarato.mixdj.customviews.PlayPauseButton;
import com.brarato.mixdj.pojos.LocalPackInfo;
import com.facebook.drawee.view.SimpleDraweeView;

import app.audio.segment.ThumbnailUriBuilder;
import app.core.common.MusicListManager;
import app.ui.fragments.RecentPacksFragment;
import app.ui.packs.LocalPackAdapter;
import app.view.click.IndexedClickListener;

public class RecentPlayItemBinding extends LocalPackItemBinding implements IndexedClickListener.Callback {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final View.OnClickListener mCallback5;
    @NonNull
    public final View.OnClickListener mCallback6;
    /**
     * Bits: 0x1 playing, 0x2 progress, 0x4 visible, 0x8 duration, 0x10 packViewModel, 0x20
     * uriResolver, 0x40 localPack, 0x100 listener, 0x200 full rebind. Higher bits only record
     * branches inside executeBindings.
     */
    public long mDirtyFlags = -1L;

    public RecentPlayItemBinding(@NonNull b.l.f_2 bindingComponent, @NonNull View root) {
        // Seven views are mapped. Index 0 is the root ConstraintLayout, and the other six are
        // handed to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7,
                sIncludes, sViewsWithIds));
    }

    private RecentPlayItemBinding(b.l.f_2 bindingComponent, View root, Object[] bindings) {
        // Four local fields give the observable registration slots 0–3.
        super(bindingComponent, root, 4
                , (TextView) bindings[4]
                , (ImageView) bindings[1]
                , (View) bindings[6]
                , (PlayPauseButton) bindings[5]
                , (SimpleDraweeView) bindings[2]
                , (TextView) bindings[3]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitleText.setTag(null);
        this.thumbnail.setTag(null);
        this.selectionView.setTag(null);
        this.playPauseButton.setTag(null);
        this.thumbnailImage.setTag(null);
        this.titleText.setTag(null);
        root.setTag(b.l.a.a_2.dataBinding, this);
        // Created before invalidateAll, because the first bind attaches them under 0x200. Index 1
        // goes on the row and plays its preview. Index 2 goes on the selection view and opens the
        // pack.
        this.mCallback5 = new IndexedClickListener(this, 2);
        this.mCallback6 = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x200 lies in every apply mask, including the one that attaches the click callbacks,
            // so a full rebind reattaches them too.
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
    public void setPackViewModel(@Nullable MusicListManager.ItemState PackViewModel) {
        this.packViewModel = PackViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setUriResolver(@Nullable ThumbnailUriBuilder UriResolver) {
        this.uriResolver = UriResolver;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void setLocalPack(@Nullable LocalPackInfo LocalPack) {
        this.localPack = LocalPack;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable LocalPackAdapter.LocalPackItemViewHolder LocalListener) {
        this.listener = LocalListener;
        synchronized (this) {
            // 0x100 is in no mask that executeBindings reads, so this rebind updates no view.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateRegistration calls: 0 playing, 1 progress, 2 visible, 3 duration.
        // Only fieldId 0 sets a bit and asks for a rebind.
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
            // Snapshot and clear under the lock, so changes made during binding are kept for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        MusicListManager.ItemState packViewModel = this.packViewModel;
        ThumbnailUriBuilder uriResolver = this.uriResolver;
        LocalPackInfo localPack = this.localPack;
        boolean isPlaying;
        Drawable thumbnailDrawable;
        boolean viewModelMissing;
        if ((dirtyFlags & 0x21fL) != 0L) {
            // Playing is read first because it also picks the thumbnail drawable. Example:
            // onPlayingChanged sets 0x1, and only the 0x211 group matches. The field is
            // re-registered and read, and only the drawable and setPlaying are applied.
            long playingFlags = dirtyFlags & 0x211L;
            if (playingFlags != 0L) {
                ObservableBoolean isPlayingField;
                if (packViewModel != null) {
                    isPlayingField = packViewModel.playing;
                } else {
                    isPlayingField = null;
                }
                updateRegistration(0, isPlayingField);
                if (isPlayingField != null) {
                    isPlaying = isPlayingField.get();
                } else {
                    isPlaying = false;
                }
                if (playingFlags != 0L) {
                    dirtyFlags |= isPlaying ? 0x80000L : 0x40000L;
                }
                // getDrawableFromResource picks one of two drawables by isPlaying. With no view
                // model the field is null, isPlaying is false, and the second drawable is used.
                thumbnailDrawable = getDrawableFromResource(thumbnail,
                        isPlaying ? R.drawable.draw010d : R.drawable.draw010e);
            } else {
                thumbnailDrawable = null;
                isPlaying = false;
            }
            // Group masks: 0x218 duration, 0x211 playing, 0x212 progress, 0x214 visible. The bits
            // 0x400, 0x4000 and 0x10000 that gate the reads below are set only when the view model
            // is present.
            viewModelMissing = packViewModel == null;
            if ((dirtyFlags & 0x218L) != 0L) {
                if (viewModelMissing) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x211L) != 0L) {
                dirtyFlags |= viewModelMissing ? 0x2000L : 0x1000L;
            }
            if ((dirtyFlags & 0x212L) != 0L) {
                if (viewModelMissing) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x214L) != 0L) {
                if (viewModelMissing) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
        } else {
            thumbnailDrawable = null;
            viewModelMissing = false;
            isPlaying = false;
        }
        long localPackFlags = dirtyFlags & 0x260L;
        String displayName;
        String author;
        Uri thumbnailUri;
        if (localPackFlags != 0L) {
            // Titles need 0x40 or a full rebind. A change of uriResolver alone (0x20) enters this
            // block with null titles, but the text write is guarded by 0x240, so the shown titles
            // stay as they were.
            if ((dirtyFlags & 0x240L) != 0L && localPack != null) {
                displayName = localPack.displayName;
                author = localPack.author;
            } else {
                displayName = null;
                author = null;
            }
            String name = localPack != null ? localPack.name : null;
            // With no resolver the image URI is null. A null localPack passes a null name to
            // buildThumbnailUri.
            thumbnailUri = uriResolver != null ? uriResolver.buildThumbnailUri(name) : null;
        } else {
            thumbnailUri = null;
            displayName = null;
            author = null;
        }
        int position;
        if ((dirtyFlags & 0x4000L) != 0L) {
            ObservableInt positionField;
            if (packViewModel != null) {
                positionField = packViewModel.progress;
            } else {
                positionField = null;
            }
            // Re-registering moves slot 1 to the current view model's progress field.
            updateRegistration(1, positionField);
            if (positionField != null) {
                position = positionField.get();
            } else {
                position = 0;
            }
        } else {
            position = 0;
        }
        long playingFlags = dirtyFlags & 0x211L;
        // The drawable was already chosen above. With no view model isPlaying was false there too,
        // so the drawable and setPlaying agree.
        if (playingFlags == 0L || viewModelMissing) {
            isPlaying = false;
        }
        boolean isPreparing;
        if ((dirtyFlags & 0x10000L) != 0L) {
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
        // A missing view model gives a maximum of 0. Example: packViewModel null on full rebind
        // gives max 0, progress 0, playing false and preparing false.
        if (durationFlags == 0L || viewModelMissing) {
            duration = 0;
        }
        long positionFlags = dirtyFlags & 0x212L;
        if (positionFlags == 0L || viewModelMissing) {
            position = 0;
        }
        long preparingFlags = dirtyFlags & 0x214L;
        boolean preparing = preparingFlags != 0L && !viewModelMissing && isPreparing;
        // Listeners are attached only on full rebind. They read listener at click time, so a
        // new listener needs no reattach.
        if ((dirtyFlags & 0x200L) != 0L) {
            this.mboundView0.setOnClickListener(mCallback6);
            this.selectionView.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x240L) != 0L) {
            // author goes to subtitleText and displayName to titleText. Both are null when
            // localPack is null.
            a.a.b.b.c_2.a(this.subtitleText, author);
            a.a.b.b.c_2.a(this.titleText, displayName);
        }
        if (playingFlags != 0L) {
            this.thumbnail.setImageDrawable(thumbnailDrawable);
            this.playPauseButton.setPlaying(isPlaying);
        }
        if (durationFlags != 0L) {
            this.playPauseButton.setMax(duration);
        }
        if (positionFlags != 0L) {
            this.playPauseButton.setProgress(position);
        }
        if (preparingFlags != 0L) {
            this.playPauseButton.setPreparing(preparing);
        }
        if (localPackFlags != 0L) {
            // Written on a localPack, uriResolver or full-rebind change, so a new resolver reloads
            // the image for the current pack.
            this.thumbnailImage.setImageURI(thumbnailUri);
        }
    }

    /**
     * With no local listener both clicks do nothing. The adapter position is read at click time.
     * The host is cast to RecentPacksFragment, so any other host type throws ClassCastException.
     */
    @Override
    public final void onIndexedClick(int index, View callbackArg_0) {

        // index is the value each IndexedClickListener got in the constructor. Any other value
        // does nothing.
        switch (index) {

            case 1: {
                LocalPackAdapter.LocalPackItemViewHolder localListener = this.listener;

                if (localListener != null) {

                    LocalPackAdapter.LocalPackHost host = localListener.adapter.host;
                    int position = localListener.getAdapterPosition();
                    ((RecentPacksFragment) host).viewModel.playItem(position);

                }
                break;
            }
            case 2: {
                LocalPackAdapter.LocalPackItemViewHolder localListener = this.listener;

                if (localListener != null) {

                    LocalPackAdapter.LocalPackHost host = localListener.adapter.host;
                    int position = localListener.getAdapterPosition();
                    RecentPacksFragment fragment = (RecentPacksFragment) host;
                    fragment.viewModel.openPack(position);

                    // Logged only on the open path, after openPack has been called.
                    fragment.analytics.logEvent("Recent", "Play");

                }
                break;
            }
        }
    }
}
