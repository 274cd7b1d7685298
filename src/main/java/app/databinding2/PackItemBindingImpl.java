/*
 * Binds one pack row. The setters store a PackInfo, an ItemState, a ThumbnailUriBuilder and two
 * click listeners, OR a bit into dirtyFlags and call super.g(). The four ItemState observables
 * report changes through a(int, Object, int), which routes them to the onChange handlers; these
 * set bits 0x1 to 0x8. b() takes and clears the pending bits, works out the texts, badge,
 * visibilities, thumbnail URI and play-button values, and writes only the views whose masks meet
 * those bits. The constructor ends with f(), so the first pass writes every view. Every read and
 * write of dirtyFlags shown here happens inside synchronized(this).
 */
package app.databinding2;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.brarato.mixdj.customviews.PlayPauseButton;
import com.brarato.mixdj.pojos.PackInfo;
import com.facebook.drawee.view.SimpleDraweeView;

import a.a.b.b.c_2;
import app.audio.segment.ThumbnailUriBuilder;
import app.core.common.MusicListManager;
import app.ui.packs.MultiPackAdapter;
import b.l.f_2;
import b.l.a.a_2;

/**
 * Row binding for a pack. dirtyFlags bits: 0x1 playing, 0x2 progress, 0x4 preparing, 0x8 max (the
 * ItemState observables), 0x10 packState, 0x20 uriResolver, 0x40 pack, 0x80 itemClickListener,
 * 0x100 playClickListener, 0x200 full rebind. Higher bits are only set on the local copy inside b()
 * to pick branches.
 */
public class PackItemBindingImpl extends PackItemBinding  {

    public static final ViewDataBinding.b_2 sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    /**
     * Slot 0 of the bindings array. b() attaches the play click listener to it whenever 0x100 or
     * 0x200 is pending.
     */
    public final ConstraintLayout rootLayout;

    /**
     * Starts with every bit set. The constructor's f() call replaces it with 0x200.
     */
    public long dirtyFlags = -1L;

    /**
     * The 9 sizes the bindings array. The private constructor casts indexes 0 to 8 to their view
     * types, so a layout with another view type at a slot throws ClassCastException.
     */
    public PackItemBindingImpl(f_2 bindingComponent, View root) {

        this(bindingComponent, root,
                ViewDataBinding.a(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private PackItemBindingImpl(f_2 bindingComponent, View root, Object[] bindings) {
        // The 4 matches local field ids 0 to 3 handled in a(int, Object, int). The casts expect a
        // 9-slot array: 0 root, 1 image, 2 subtitle, 3 thumbnail, 4 cover, 5 title, 6 playButton,
        // 7 divider, 8 badge.
        super(bindingComponent, root, 4,
                (ImageView) bindings[4], (TextView) bindings[5],
                (ImageView) bindings[8], (ImageView) bindings[3],
                (PlayPauseButton) bindings[6], (View) bindings[7],
                (SimpleDraweeView) bindings[1], (TextView) bindings[2]);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cover.setTag(null);
        this.title.setTag(null);
        this.badge.setTag(null);
        this.thumbnail.setTag(null);
        this.playButton.setTag(null);
        this.divider.setTag(null);
        this.image.setTag(null);
        this.subtitle.setTag(null);
        root.setTag(a_2.dataBinding, this);
        // f() runs only after every view field is assigned, because the 0x200 it sets makes the
        // next b() pass write to all of them.
        f();
    }

    @Override
    public void f() {
        synchronized (this) {
            // 0x200 is part of every mask b() tests, so the first pass writes every view.
            dirtyFlags = 0x200L;
        }
        g();
    }

    @Override
    public boolean e() {
        // Right after construction this returns true, since f() leaves 0x200 pending until the
        // first b() pass clears it.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean a(int localFieldId, Object object, int fieldId) {
        // Ids 0 to 3 are the ones b() registers for playing, progress, preparing and max. Any
        // other id is not a change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPlaying((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelProgress((ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelPreparing((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelMax((ObservableInt) object, fieldId);
        }
        return false;
    }

    @Override
    public void setPlayClickListener(View.OnClickListener playClickListener) {
        // Each setter stores its field before it sets the bit. A pass that snapshots the bit
        // afterwards therefore always reads the new value, and a pass that ran earlier leaves the
        // bit set for the next one.
        this.mPlayClickListener = playClickListener;
        synchronized (this) {
            // Only the 0x300 branch reads this listener, and it is set on rootLayout.
            dirtyFlags |= 0x100;
        }
        a(2);
        super.g();
    }

    @Override
    public void setUriResolver(ThumbnailUriBuilder uriResolver) {
        this.mUriResolver = uriResolver;
        synchronized (this) {
            // The uriResolver only affects the thumbnail URI (mask 0x260).
            dirtyFlags |= 0x20;
        }
        a(25);
        super.g();
    }

    @Override
    public void setItemClickListener(View.OnClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
        synchronized (this) {
            // Only the 0x280 branch reads this listener, and it is set on divider.
            dirtyFlags |= 0x80;
        }
        a(31);
        super.g();
    }

    @Override
    public void setPackState(MusicListManager.ItemState packState) {
        this.mPackState = packState;
        synchronized (this) {
            // A new state dirties all four state-driven branches (mask 0x21f).
            dirtyFlags |= 0x10;
        }
        a(12);
        super.g();
    }

    @Override
    public void setPack(PackInfo pack) {
        this.mPack = pack;
        synchronized (this) {
            // A new pack dirties the text, badge, visibility and cover branch (0x240) and the
            // thumbnail URI (0x260).
            dirtyFlags |= 0x40;
        }
        a(20);
        super.g();
    }

    /**
     * One pass copies the five variables into locals and adds branch bits to its snapshot. It then
     * writes each view group whose mask meets the widened bits. Example: after setPack alone the
     * snapshot is 0x40. That misses 0x21f, 0x300 and 0x280 but meets 0x240 and 0x260, so the text,
     * badge, visibility and image writes run, while the play button and both listeners are left as
     * they are.
     */
    @Override
    public void b() {
        // Snapshot and clear under the lock. Bits set by a setter during the pass stay for the
        // next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The variables are read once into locals, so every write in this pass uses one consistent
        // set, even if a setter changes a field while the pass runs.
        MusicListManager.ItemState packState = this.mPackState;
        ThumbnailUriBuilder uriResolver = this.mUriResolver;
        PackInfo pack = this.mPack;
        View.OnClickListener itemClickListener = this.mItemClickListener;
        View.OnClickListener playClickListener = this.mPlayClickListener;

        int packStateNull;
        // 0x21f means an observable, packState or a rebind changed. Each sub-check sets the
        // "non-null" bit (0x400, 0x10000, 0x40000, 0x400000) only for a non-null state, so the
        // observables are read only from a real state.
        if ((0x21fL & dirtyFlags) != 0L) {
            // packStateNull is computed once. For each of the four observables it picks either the
            // non-null bit or the matching null bit (0x800, 0x20000, 0x80000, 0x800000).
            if (packState == null) {
                packStateNull = 1;
            } else {
                packStateNull = 0;
            }
            if ((dirtyFlags & 0x218L) != 0L) {
                if (packStateNull != 0) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x212L) != 0L) {
                if (packStateNull != 0) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            if ((dirtyFlags & 0x214L) != 0L) {
                // 524288 is 0x80000 and 262144 is 0x40000, the same null and non-null pair as the
                // checks around it.
                dirtyFlags |= packStateNull != 0 ? 524288L : 262144L;
            }
            if ((dirtyFlags & 0x211L) != 0L) {
                if (packStateNull != 0) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            }
        } else {
            // No state-related bit is set here, so none of the state branches below are applied.
            packStateNull = 0;
        }

        boolean packIsHeader;
        int difficultyIcon;
        int thumbnailVisibility;
        Uri thumbnailUri;
        String packSubtitle;
        String packTitle;
        // 0x260 means a uriResolver, pack or rebind change. All of them can change the thumbnail
        // URI.
        if ((dirtyFlags & 0x260L) != 0L) {
            // Masking with 0x240 lets a uriResolver-only change (0x20) skip the pack fields. The
            // branch then only rebuilds the thumbnail URI, and the 0x240 writes below do not run.
            long dirtyFlagsPack = dirtyFlags & 0x240L;
            if (dirtyFlagsPack != 0L) {
                int difficulty;
                // A null pack gives a null title and subtitle, difficulty 0 and a non-header row,
                // so the thumbnail ends up GONE.
                if (pack != null) {
                    difficulty = pack.getDifficulty();
                    packSubtitle = pack.getAuthor();
                    packTitle = pack.getDisplayName();
                    packIsHeader = pack.isHeader();
                } else {
                    packSubtitle = null;
                    packTitle = null;
                    difficulty = 0;
                    packIsHeader = false;
                }
                if (dirtyFlagsPack != 0L) {
                    if (packIsHeader) {
                        // 0x100000 is set only for non-header packs. It is what allows
                        // isAvailable() to feed hideCover below.
                        dirtyFlags = dirtyFlags | 0x8000L | 0x200000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x4000L | 0x100000L;
                    }
                }
                difficultyIcon = ViewDataBinding.a(MultiPackAdapter.indicatorDrawables, difficulty);
                // The thumbnail is VISIBLE (0) only for header rows and GONE (8) otherwise.
                thumbnailVisibility = packIsHeader ? View.VISIBLE : View.GONE;
            } else {
                packSubtitle = null;
                packTitle = null;
                difficultyIcon = 0;
                thumbnailVisibility = 0;
                packIsHeader = false;
            }
            // A null pack or null uriResolver gives a null URI, which is still passed to
            // setImageURI.
            String thumbnailUrl = pack != null ? pack.getName() : null;
            thumbnailUri = uriResolver != null ? uriResolver.buildThumbnailUri(thumbnailUrl) : null;
        } else {
            packTitle = null;
            packSubtitle = null;
            thumbnailUri = null;
            difficultyIcon = 0;
            thumbnailVisibility = 0;
            packIsHeader = false;
        }

        boolean playing;
        // Given the bits set above, each of the four observable blocks is entered only when
        // packState was non-null. The null branches inside them just yield the defaults.
        if ((dirtyFlags & 0x400000L) != 0L) {
            ObservableBoolean viewModelPlaying;
            if (packState != null) {
                viewModelPlaying = packState.playing;
            } else {
                viewModelPlaying = null;
            }
            a(0, viewModelPlaying);
            if (viewModelPlaying != null) {
                playing = viewModelPlaying.b;
            } else {
                playing = false;
            }
        } else {
            playing = false;
        }
        // && binds before ?:, so availability is read only for a non-header row with a non-null
        // pack. Otherwise hideCover is false here.
        boolean hideCover = (dirtyFlags & 0x100000L) != 0L && pack != null ? pack.isExists() : false;
        int progress;
        if ((dirtyFlags & 0x10000L) != 0L) {
            ObservableInt viewModelProgress;
            if (packState != null) {
                viewModelProgress = packState.progress;
            } else {
                viewModelProgress = null;
            }
            a(1, viewModelProgress);
            if (viewModelProgress != null) {
                progress = viewModelProgress.b;
            } else {
                progress = 0;
            }
        } else {
            progress = 0;
        }
        boolean preparing;
        if ((dirtyFlags & 0x40000L) != 0L) {
            ObservableBoolean viewModelPreparing;
            if (packState != null) {
                viewModelPreparing = packState.visible;
            } else {
                viewModelPreparing = null;
            }
            a(2, viewModelPreparing);
            if (viewModelPreparing != null) {
                preparing = viewModelPreparing.b;
            } else {
                preparing = false;
            }
        } else {
            preparing = false;
        }
        int max;
        if ((dirtyFlags & 0x400L) != 0L) {
            ObservableInt viewModelMax;
            if (packState != null) {
                viewModelMax = packState.duration;
            } else {
                viewModelMax = null;
            }
            a(3, viewModelMax);
            if (viewModelMax != null) {
                max = viewModelMax.b;
            } else {
                max = 0;
            }
        } else {
            max = 0;
        }

        // without a state the play button falls back to max 100, no progress, idle
        if ((dirtyFlags & 0x218L) != 0L) {
            // Example: a rebind (0x200) with no state sets max to 100. Progress becomes 0 and
            // preparing false below, and showPlaying is false, so the button shows an idle, empty
            // track.
            if (packStateNull != 0) {
                max = 100;
            }
        } else {
            // This value is never written, because setMax runs only under the same mask.
            max = 0;
        }
        // Outside its mask the value is not written, so zero there only matters for the null-state
        // case.
        if ((dirtyFlags & 0x212L) == 0L || packStateNull != 0) {
            progress = 0;
        }
        if ((dirtyFlags & 0x214L) == 0L || packStateNull != 0) {
            preparing = false;
        }

        long dirtyFlagsPack = dirtyFlags & 0x240L;
        int coverVisibility;
        if (dirtyFlagsPack != 0L) {
            // Header rows always hide the cover. Example: a header row shows the thumbnail with
            // the cover GONE. A non-header unavailable pack shows the cover with the thumbnail
            // GONE.
            if (packIsHeader) {
                // Header rows never reach the isExists() read above, because 0x100000 is set only
                // for non-header packs. This line is what hides their cover.
                hideCover = true;
            }
            if (dirtyFlagsPack != 0L) {
                dirtyFlags |= hideCover ? 8192L : 4096L;
            }
            coverVisibility = hideCover ? View.GONE : View.VISIBLE;
        } else {
            coverVisibility = 0;
        }
        long dirtyFlagsPlaying = dirtyFlags & 0x211L;
        // Playing is shown only when a non-null state exists.
        boolean showPlaying = dirtyFlagsPlaying != 0L ? packStateNull != 0 ? false : playing : false;

        // 0x300 is the playClickListener bit or a full rebind. A null listener is passed on
        // unchanged.
        if ((dirtyFlags & 0x300L) != 0) {
            this.rootLayout.setOnClickListener(playClickListener);
        }
        // All pack-derived views are written together under the one 0x240 mask.
        if ((dirtyFlags & 0x240L) != 0) {
            this.cover.setVisibility(coverVisibility);
            c_2.a(this.title, packTitle);
            this.badge.setImageResource(difficultyIcon);
            this.thumbnail.setVisibility(thumbnailVisibility);
            c_2.a(this.subtitle, packSubtitle);
        }
        // Each play-button setter runs on its own observable bit, on packState (0x10) or on a
        // rebind. For example, a progress tick (0x2) meets only 0x212, so only setProgress is
        // called.
        if ((dirtyFlags & 0x218L) != 0) {
            this.playButton.setMax(max);
        }
        if (dirtyFlagsPlaying != 0) {
            this.playButton.setPlaying(showPlaying);
        }
        if ((dirtyFlags & 0x214L) != 0) {
            this.playButton.setPreparing(preparing);
        }
        if ((dirtyFlags & 0x212L) != 0) {
            this.playButton.setProgress(progress);
        }
        // 0x280 is the itemClickListener bit or a full rebind, and the listener goes to divider,
        // not to the row root.
        if ((dirtyFlags & 0x280L) != 0) {
            this.divider.setOnClickListener(itemClickListener);
        }
        // The image updates on either a pack change or a uriResolver change.
        if ((dirtyFlags & 0x260L) != 0) {
            this.image.setImageURI(thumbnailUri);
        }
    }

    /**
     * Only fieldId 0 marks the playing bit. Other ids return false and leave dirtyFlags untouched.
     */
    public final boolean onChangeViewModelPlaying(ObservableBoolean viewModelPlaying, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x1L;

            }
            return true;
        }
        return false;
    }
    /**
     * fieldId 0 sets 0x8. That falls in 0x218, so with a non-null state the next pass rereads
     * duration and calls setMax.
     */
    public final boolean onChangeViewModelMax(ObservableInt viewModelMax, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x8L;

            }
            return true;
        }
        return false;
    }
    /**
     * fieldId 0 sets 0x4. That falls only in 0x214, so the next pass rereads packState.visible and
     * calls setPreparing alone.
     */
    public final boolean onChangeViewModelPreparing(ObservableBoolean viewModelPreparing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x4L;

            }
            return true;
        }
        return false;
    }
    /**
     * fieldId 0 sets 0x2. That falls only in 0x212, so the next pass rereads progress and calls
     * setProgress without touching the other button values.
     */
    public final boolean onChangeViewModelProgress(ObservableInt viewModelProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x2L;

            }
            return true;
        }
        return false;
    }

}
