/*
 * Binds a PacksViewModel and a list of stateful packs to a detail layout. The model supplies the
 * title, the cover image and the play/pause button state. The first two list entries, together
 * with a ThumbnailUriBuilder, are pushed into two included BigPackItemBinding rows. Observed
 * values use local field ids 0 to 5 with dirty bit 1 << id, while the overridden setters for
 * packs, uriResolver, handler and the model mark higher bits. executeBindings turns the collected
 * bits into view updates and then runs both rows' bindings. invalidateAll, hasPendingBindings and
 * setLifecycleOwner also pass through to both rows, which keeps the rows inside this binding's
 * rebind cycle.
 */
package app.databinding2;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.brarato.mixdj.R;
import com.brarato.mixdj.customviews.PlayPauseButton;
import com.brarato.mixdj.customviews.SnapScrollView;
import com.brarato.mixdj.pojos.PackInfo;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.warm.tablayout.ExTabLayout;

import app.audio.segment.ThumbnailUriBuilder;
import app.core.common.MusicListManager;
import app.ui.packs2.ChannelPacksScreen;
import app.view.click.IndexedClickListener;
import app.viewmodel.PacksViewModel;

import java.util.List;

public class PackDetailBinding extends PackListBinding implements IndexedClickListener.Callback {

    /**
     * The mapped view array has 16 slots, and the includes are declared against one of them.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(16);
    public static final SparseIntArray viewsWithIds;

    static {
        // Both includes use the big_pack_item layout layout001d inside the view in slot 1. They
        // land in slots 6 and 7, which the constructor casts to BigPackItemBinding.
        includes.setIncludes(1
                , new String[] {"big_pack_item", "big_pack_item"}
                , new int[] {6, 7}
                , new int[] {R.layout.layout001d, R.layout.layout001d});
        // Slots 8 to 15 are found by these view ids. The remaining slots come from tagged views or
        // from the two includes.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.id00c7, 8);
        viewsWithIds.put(R.id.id00ca, 9);
        viewsWithIds.put(R.id.id00cb, 10);
        viewsWithIds.put(R.id.id0161, 11);
        viewsWithIds.put(R.id.id0162, 12);
        viewsWithIds.put(R.id.id00cd, 13);
        viewsWithIds.put(R.id.id00ce, 14);
        viewsWithIds.put(R.id.id00c8, 15);
    }

    // dirty flag
    public long dirtyFlags = -1;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): packListViewModel.playbackState.preparing
        flag 2 (0x4L): packListViewModel.playbackState.playing
        flag 3 (0x8L): packListViewModel.playbackState.max
        flag 4 (0x10L): packListViewModel.playbackState.progress
        flag 5 (0x20L): packListViewModel.cover
        flag 6 (0x40L): packs
        flag 7 (0x80L): uriResolver
        flag 8 (0x100L): handler
        flag 9 (0x200L): packListViewModel
        flag 10 (0x400L): initial binding
    flag mapping end*/
    @Nullable
    public final BigPackItemBinding firstItemBinding;
    /**
     * This row is bound to the entry at index 1 of packs. Its play and stop taps arrive at
     * onIndexedClick as sources 3 and 4.
     */
    @Nullable
    public final BigPackItemBinding secondItemBinding;
    /**
     * Receives the model's pack title.
     */
    public final TextView titleView;
    public final FrameLayout actionFrame;
    /**
     * Source ids are 1 for first row play, 2 for first row stop, 3 for second row play, 4 for
     * second row stop and 5 for the action frame. onIndexedClick maps each id to a handler call or
     * to previewPack.
     */
    public final View.OnClickListener firstPlayClickListener;
    public final View.OnClickListener previewClickListener;
    public final View.OnClickListener secondPlayClickListener;
    public final View.OnClickListener secondSelectClickListener;
    public final View.OnClickListener firstSelectClickListener;

    /**
     * mapBindings resolves the 16 slots using the includes and the id table above.
     */
    public PackDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includes, viewsWithIds));
    }

    private PackDetailBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // The 6 passed here must match the local field ids 0 to 5 in onFieldChange. The cast
        // indexes decide which slot becomes each inherited view field.
        super(bindingComponent, root, 6
                , (AppBarLayout) views[8]
                , (LinearLayout) views[15]
                , (CoordinatorLayout) views[0]
                , (ImageView) views[9]
                , (ImageView) views[10]
                , (SnapScrollView) views[1]
                , (ExTabLayout) views[13]
                , (ViewPager) views[14]
                , (PlayPauseButton) views[5]
                , (SimpleDraweeView) views[2]
                , (ImageView) views[11]
                , (ImageView) views[12]);
        // Only tagged view slots are cleared. Slots 6 and 7 hold bindings, not views.
        this.coordinator.setTag(null);
        this.scrollView.setTag(null);
        this.playPauseButton.setTag(null);
        this.coverImage.setTag(null);
        this.firstItemBinding = (BigPackItemBinding) views[6];
        // Links each row to this binding so that its pending work is tracked and executed as part
        // of this binding.
        setContainedBinding(this.firstItemBinding);
        this.secondItemBinding = (BigPackItemBinding) views[7];
        setContainedBinding(this.secondItemBinding);
        this.titleView = (TextView) views[3];
        this.titleView.setTag(null);
        this.actionFrame = (FrameLayout) views[4];
        this.actionFrame.setTag(null);
        setRootTag(root);
        // listeners
        this.firstPlayClickListener = new IndexedClickListener(this, 1);
        this.previewClickListener = new IndexedClickListener(this, 5);
        this.secondPlayClickListener = new IndexedClickListener(this, 3);
        this.secondSelectClickListener = new IndexedClickListener(this, 4);
        this.firstSelectClickListener = new IndexedClickListener(this, 2);
        // This must follow the row assignments, because invalidateAll dereferences both rows.
        invalidateAll();
    }

    /**
     * Slots 0 to 5 mirror the registration calls in executeBindings. packs, uriResolver, handler
     * and the model are plain fields set through setters, so they never arrive here.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleChanged(((LiveData) object), fieldId);
            case 1 :
                return onPreparingChanged(((ObservableBoolean) object), fieldId);
            case 2 :
                return onPlayingChanged(((ObservableBoolean) object), fieldId);
            case 3 :
                return onMaxChanged(((ObservableInt) object), fieldId);
            case 4 :
                return onProgressChanged(((ObservableInt) object), fieldId);
            case 5 :
                return onCoverChanged(((LiveData) object), fieldId);
        }
        return false;
    }

    /**
     * Only field id 0 marks a bit, here the title bit 0x1. A true return makes the base class
     * schedule a rebind, while a false return leaves the flags as they were.
     */
    public final boolean onTitleChanged(LiveData<String> title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 is the ItemState field visible, which drives setPreparing through bit 0x2.
     */
    public final boolean onPreparingChanged(ObservableBoolean preparing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 marks bit 0x4, which drives setPlaying.
     */
    public final boolean onPlayingChanged(ObservableBoolean playing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 is the duration field, which drives setMax through bit 0x8.
     */
    public final boolean onMaxChanged(ObservableInt max, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    /**
     * Progress is slot 4 here, marking bit 0x10. It must stay in step with updateRegistration(4,
     * ...) in executeBindings.
     */
    public final boolean onProgressChanged(ObservableInt progress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    /**
     * The cover is slot 5, marking bit 0x20. It is registered with updateLiveDataRegistration(5,
     * ...).
     */
    public final boolean onCoverChanged(LiveData<Uri> coverArt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    /**
     * Both rows get the same owner as this binding, so their LiveData-backed values follow the
     * same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.firstItemBinding.setLifecycleOwner(lifecycleOwner);
        this.secondItemBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the bits in one locked step means bits set during this pass wait for
        // the next one instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Each inherited field is read once, so the whole pass works from one set of inputs.
        List<MusicListManager.StatefulItem<PackInfo>> packs = this.packs;
        ThumbnailUriBuilder uriResolver = this.uriResolver;
        ChannelPacksScreen handler = this.handler;
        PacksViewModel packListViewModel = this.packListViewModel;
        // 0x440 combines the initial bit and the packs bit. The model bit is not included, so rows
        // are re-pushed only after setPacks or invalidateAll.
        long packsDirty = dirtyFlags & 0x440L;
        MusicListManager.ItemState secondState;
        PackInfo secondPack;
        PackInfo firstPack;
        MusicListManager.ItemState firstState;
        // For example, a one-entry list gives firstItem = packs.get(0) and secondItem = null.
        // Entries past index 1 are never read.
        if (packsDirty != 0) {
            MusicListManager.StatefulItem<PackInfo> secondItem;
            MusicListManager.StatefulItem<PackInfo> firstItem;
            // A row the list has no entry for is cleared, as both are for a null list.
            if (packs != null) {
                // read packs.get(1)
                secondItem = packs.size() > 1 ? packs.get(1) : null;
                // read packs.get(0)
                firstItem = packs.isEmpty() ? null : packs.get(0);
            } else {
                firstItem = null;
                secondItem = null;
            }
            // A StatefulItem supplies both the PackInfo and the ItemState for one row.
            if (secondItem != null) {
                // read packs.get(1).state
                secondState = secondItem.state;
                // read packs.get(1).item
                secondPack = secondItem.item;
            } else {
                secondPack = null;
                secondState = null;
            }
            if (firstItem != null) {
                // read packs.get(0).item
                firstPack = firstItem.item;
                // read packs.get(0).state
                firstState = firstItem.state;
            } else {
                firstState = null;
                firstPack = null;
            }
        } else {
            firstState = null;
            secondPack = null;
            secondState = null;
            firstPack = null;
        }
        // Set by uriResolver (0x80) or the initial binding.
        long uriResolverDirty = dirtyFlags & 0x480L;
        int packListViewModelMax;
        boolean packListViewModelPlaying;
        Uri packListViewModelCoverArtGetValue;
        int packListViewModelProgress;
        boolean packListViewModelPreparing;
        String packListViewModelTitleGetValue;
        // 0x63f combines the initial bit, the model bit and the six observed bits. The defaults in
        // the else branch are never applied, because every model-value update below uses a mask
        // inside 0x63f.
        if ((dirtyFlags & 0x63fL) != 0) {
            // Registration is redone on each such pass so that slot 0 follows the current model's
            // title LiveData, or is cleared when the model or the LiveData is null.
            if ((dirtyFlags & 0x601L) != 0) {
                LiveData<String> packListViewModelTitle;
                if (packListViewModel != null) {
                    // read packListViewModel.title
                    packListViewModelTitle = packListViewModel.getPackTitle();
                } else {
                    packListViewModelTitle = null;
                }
                updateLiveDataRegistration(0, packListViewModelTitle);
                if (packListViewModelTitle != null) {
                    // read packListViewModel.title.getValue()
                    packListViewModelTitleGetValue = packListViewModelTitle.getValue();
                } else {
                    packListViewModelTitleGetValue = null;
                }
            } else {
                packListViewModelTitleGetValue = null;
            }
            // 0x61e is the union of the four playback masks, so getPlaybackState is read once for
            // all of them.
            if ((dirtyFlags & 0x61eL) != 0) {
                MusicListManager.ItemState packListViewModelData;
                if (packListViewModel != null) {
                    // read packListViewModel.playbackState
                    packListViewModelData = packListViewModel.getPlaybackState();
                } else {
                    packListViewModelData = null;
                }
                if ((dirtyFlags & 0x602L) != 0) {
                    ObservableBoolean packListViewModelDataPreparing;
                    if (packListViewModelData != null) {
                        // read packListViewModel.playbackState.preparing
                        packListViewModelDataPreparing = packListViewModelData.visible;
                    } else {
                        packListViewModelDataPreparing = null;
                    }
                    // Slots 1 to 4 observe preparing, playing, duration and progress on the same
                    // ItemState. A null state or field yields false or 0.
                    updateRegistration(1, packListViewModelDataPreparing);
                    if (packListViewModelDataPreparing != null) {
                        // read packListViewModel.playbackState.preparing.get()
                        packListViewModelPreparing = packListViewModelDataPreparing.get();
                    } else {
                        packListViewModelPreparing = false;
                    }
                } else {
                    packListViewModelPreparing = false;
                }
                if ((dirtyFlags & 0x604L) != 0) {
                    ObservableBoolean packListViewModelDataPlaying;
                    if (packListViewModelData != null) {
                        // read packListViewModel.playbackState.playing
                        packListViewModelDataPlaying = packListViewModelData.playing;
                    } else {
                        packListViewModelDataPlaying = null;
                    }
                    updateRegistration(2, packListViewModelDataPlaying);
                    if (packListViewModelDataPlaying != null) {
                        // read packListViewModel.playbackState.playing.get()
                        packListViewModelPlaying = packListViewModelDataPlaying.get();
                    } else {
                        packListViewModelPlaying = false;
                    }
                } else {
                    packListViewModelPlaying = false;
                }
                if ((dirtyFlags & 0x608L) != 0) {
                    ObservableInt packListViewModelDataMax;
                    if (packListViewModelData != null) {
                        // read packListViewModel.playbackState.max
                        packListViewModelDataMax = packListViewModelData.duration;
                    } else {
                        packListViewModelDataMax = null;
                    }
                    updateRegistration(3, packListViewModelDataMax);
                    if (packListViewModelDataMax != null) {
                        // read packListViewModel.playbackState.max.get()
                        packListViewModelMax = packListViewModelDataMax.get();
                    } else {
                        packListViewModelMax = 0;
                    }
                } else {
                    packListViewModelMax = 0;
                }
                if ((dirtyFlags & 0x610L) != 0) {
                    ObservableInt packListViewModelDataProgress;
                    if (packListViewModelData != null) {
                        // read packListViewModel.playbackState.progress
                        packListViewModelDataProgress = packListViewModelData.progress;
                    } else {
                        packListViewModelDataProgress = null;
                    }
                    updateRegistration(4, packListViewModelDataProgress);
                    if (packListViewModelDataProgress != null) {
                        // read packListViewModel.playbackState.progress.get()
                        packListViewModelProgress = packListViewModelDataProgress.get();
                    } else {
                        packListViewModelProgress = 0;
                    }
                } else {
                    packListViewModelProgress = 0;
                }
            } else {
                packListViewModelMax = 0;
                packListViewModelPlaying = false;
                packListViewModelProgress = 0;
                packListViewModelPreparing = false;
            }
            // When the model or its cover LiveData is null, the value is null, and null is what
            // coverImage receives.
            if ((dirtyFlags & 0x620L) != 0) {
                LiveData<Uri> packListViewModelCoverArt;
                if (packListViewModel != null) {
                    // read packListViewModel.cover
                    packListViewModelCoverArt = packListViewModel.getPackImage();
                } else {
                    packListViewModelCoverArt = null;
                }
                updateLiveDataRegistration(5, packListViewModelCoverArt);
                if (packListViewModelCoverArt != null) {
                    // read packListViewModel.cover.getValue()
                    packListViewModelCoverArtGetValue = packListViewModelCoverArt.getValue();
                } else {
                    packListViewModelCoverArtGetValue = null;
                }
            } else {
                packListViewModelCoverArtGetValue = null;
            }
        } else {
            packListViewModelMax = 0;
            packListViewModelPreparing = false;
            packListViewModelProgress = 0;
            packListViewModelCoverArtGetValue = null;
            packListViewModelPlaying = false;
            packListViewModelTitleGetValue = null;
        }
        // batch finished
        if ((dirtyFlags & 0x608L) != 0) {
            // Each update runs only when its own bit, the model bit or the initial bit is set. For
            // example, a progress change alone (0x10) reaches only setProgress.
            this.playPauseButton.setMax(packListViewModelMax);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            this.playPauseButton.setPlaying(packListViewModelPlaying);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            this.playPauseButton.setPreparing(packListViewModelPreparing);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            this.playPauseButton.setProgress(packListViewModelProgress);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            this.coverImage.setImageURI(packListViewModelCoverArtGetValue);
        }
        // Pack and state for each row come from the same list entry in this pass, and both rows
        // are always set together.
        if (packsDirty != 0) {
            this.firstItemBinding.setPackInfo(firstPack);
            this.firstItemBinding.setPackViewModel(firstState);
            this.secondItemBinding.setPackInfo(secondPack);
            this.secondItemBinding.setPackViewModel(secondState);
        }
        // The resolver goes to both rows only when its own bit or the initial bit is set. A new
        // list does not resend it.
        if (uriResolverDirty != 0) {
            this.firstItemBinding.setUriResolver(uriResolver);
            this.secondItemBinding.setUriResolver(uriResolver);
        }
        // Listeners are attached once per invalidateAll. Handler and model are read at click time,
        // so replacing either needs no re-attach.
        if ((dirtyFlags & 0x400L) != 0) {
            this.firstItemBinding.setPlayClickListener(this.firstPlayClickListener);
            this.firstItemBinding.setStopClickListener(this.firstSelectClickListener);
            this.secondItemBinding.setPlayClickListener(this.secondPlayClickListener);
            this.secondItemBinding.setStopClickListener(this.secondSelectClickListener);
            this.actionFrame.setOnClickListener(this.previewClickListener);
        }
        // The title is written into titleView whenever the title, the model or the initial bit is
        // set.
        if ((dirtyFlags & 0x601L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, packListViewModelTitleGetValue);
        }
        // Runs the rows' pending bindings within this pass, so the pack, state, resolver and
        // listener values pushed above are applied to the rows' views.
        executeBindingsOn(this.firstItemBinding);
        executeBindingsOn(this.secondItemBinding);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x400 is part of every mask tested in executeBindings, so all values, both rows and
            // all five listeners are rebound.
            this.dirtyFlags = 0x400L;
        }
        // Both rows are also fully invalidated, so executeBindingsOn redoes them completely.
        this.firstItemBinding.invalidateAll();
        this.secondItemBinding.invalidateAll();

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either row also counts, matching executeBindings, which always runs both
        // rows.
        if (this.firstItemBinding.hasPendingBindings()) {
            return true;
        }
        if (this.secondItemBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setHandler(@Nullable ChannelPacksScreen handler) {
        // handler is read only in onIndexedClick, so bit 0x100 updates no view. A new handler
        // takes effect on the next click.
        this.handler = handler;
        synchronized(this) {
            this.dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    /**
     * Bit 0x200 is in every model-value mask, so a new model re-reads and re-registers all six
     * observed values. Rows and listeners are left as they are.
     */
    @Override
    public void setPackListViewModel(@Nullable PacksViewModel packListViewModel) {
        this.packListViewModel = packListViewModel;
        synchronized(this) {
            this.dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    /**
     * Bit 0x40 re-pushes only the two rows. The list itself is not observed, so a change to its
     * contents appears only after another setPacks call or invalidateAll.
     */
    @Override
    public void setPacks(@Nullable List<MusicListManager.StatefulItem<PackInfo>> packs) {
        this.packs = packs;
        synchronized(this) {
            this.dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    /**
     * Bit 0x80 sends the resolver to both rows on the next pass.
     */
    @Override
    public void setUriResolver(@Nullable ThumbnailUriBuilder uriResolver) {
        this.uriResolver = uriResolver;
        synchronized(this) {
            this.dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    /**
     * Ids 1 and 3 call onChannelSelected with row 0 or 1. Ids 2 and 4 call onChannelPageChanged
     * with the same row index. Id 5 calls previewPack. A null handler or model makes the matching
     * click do nothing, and any other id is ignored.
     */
    @Override
    public final void onIndexedClick(int sourceId , View callbackArg_0) {
        // handler
        ChannelPacksScreen handler = this.handler;
        // packListViewModel
        PacksViewModel packListViewModel = this.packListViewModel;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // packListViewModel != null
        boolean packListViewModelJavaLangObjectNull = false;

        switch(sourceId) {
            case 1: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onChannelSelected(0);
                }
                break;
            }
            case 2: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onChannelPageChanged(0);
                }
                break;
            }
            case 3: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onChannelSelected(1);
                }
                break;
            }
            case 4: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onChannelPageChanged(1);
                }
                break;
            }
            case 5: {
                // packListViewModel != null
                packListViewModelJavaLangObjectNull = (packListViewModel) != (null);
                if (packListViewModelJavaLangObjectNull) {
                    packListViewModel.previewPack();
                }
                break;
            }
        }
    }
}
