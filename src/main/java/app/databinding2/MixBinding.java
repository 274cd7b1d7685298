/*
 * Binds a PacksViewModel to a player layout. It fills statusText with the title and albumArt with
 * the cover, sets the play/pause button state, and decides which of progressBar, loadingGroup and
 * listView is visible for the current load state. Each observed value has a local field id from 0
 * to 6 and a dirty bit equal to 1 << id. The on*Changed handlers set that bit when the registered
 * LiveData or observable reports a change. executeBindings then re-reads only the flagged values
 * and pushes them to views. Clicks from selectButton and actionView arrive through
 * IndexedClickListener as source ids 1 and 2.
 */
package app.databinding2;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.brarato.mixdj.R;
import com.brarato.mixdj.customviews.PlayPauseButton;
import com.facebook.drawee.view.SimpleDraweeView;

import app.core.common.MusicListManager;
import app.view.click.IndexedClickListener;
import app.viewmodel.PacksViewModel;

public class MixBinding extends BaseMixBinding implements IndexedClickListener.Callback {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots 9 to 16 of the mapped view array are found by these view ids. Slots 0 to 8 are the
     * tagged views whose tags the constructor clears.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.id00db, 9);
        viewsWithIds.put(R.id.id00d7, 10);
        viewsWithIds.put(R.id.id00d8, 11);
        viewsWithIds.put(R.id.id00da, 12);
        viewsWithIds.put(R.id.id00d3, 13);
        viewsWithIds.put(R.id.id00d5, 14);
        viewsWithIds.put(R.id.id00d2, 15);
        viewsWithIds.put(R.id.id00cf, 16);
    }

    /**
     * Set of pending-work bits, always accessed under synchronized(this). Bits 0x1 to 0x40 are the
     * seven observed values, 0x80 means a new view model and 0x100 means a full rebind. The -1
     * start value is overwritten by invalidateAll at the end of the constructor.
     */
    public long dirtyFlags = -1;
    public final Group loadingGroup;
    public final TextView statusText;
    public final View actionView;
    public final View.OnClickListener retryClickListener;
    public final View.OnClickListener previewClickListener;

    public MixBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root and returns a 17-slot array of located views, which the private
        // constructor casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, includes, viewsWithIds));
    }

    private MixBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // The 7 passed here must match the local field ids 0 to 6 handled in onFieldChange. Each
        // cast index must match the slot that viewsWithIds or the layout tags assign to that view.
        super(bindingComponent, root, 7
                , (View) views[16]
                , (PlayPauseButton) views[8],
                (SimpleDraweeView) views[5],
                (TextView) views[15],
                (ImageView) views[13],
                (Button) views[3],
                (TextView) views[14],
                (ProgressBar) views[2],
                (ImageView) views[10],
                (ImageView) views[11],
                (ConstraintLayout) views[0],
                (ImageView) views[12],
                (Toolbar) views[9],
                (RecyclerView) views[1]);
        // Clears the tag on each of the nine tagged views once they are mapped. setRootTag then
        // records this binding on the root view.
        this.playPauseButton.setTag(null);
        this.albumArt.setTag(null);
        this.selectButton.setTag(null);
        this.progressBar.setTag(null);
        this.contentLayout.setTag(null);
        this.loadingGroup = (Group) views[4];
        this.loadingGroup.setTag(null);
        this.statusText = (TextView) views[6];
        this.statusText.setTag(null);
        this.actionView = (View) views[7];
        this.actionView.setTag(null);
        this.listView.setTag(null);
        setRootTag(root);
        // listeners
        this.retryClickListener = new IndexedClickListener(this, 1);
        this.previewClickListener = new IndexedClickListener(this, 2);
        // This call must come last. It replaces the -1 flag value with 0x100 and schedules the
        // first full pass once every field is assigned.
        invalidateAll();
    }

    /**
     * The base class calls this when a registered observable changes. localFieldId is the slot
     * given to updateRegistration or updateLiveDataRegistration in executeBindings, so the switch
     * must stay in step with those calls. Any unknown slot returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onTitleChanged(((LiveData) object), fieldId);
            case 1:
                return onPreparingChanged(((ObservableBoolean) object), fieldId);
            case 2:
                return onPlayingChanged(((ObservableBoolean) object), fieldId);
            case 3:
                return onMaxChanged(((ObservableInt) object), fieldId);
            case 4:
                return onLoadStateChanged(((LiveData) object), fieldId);
            case 5:
                return onProgressChanged(((ObservableInt) object), fieldId);
            case 6:
                return onCoverChanged(((LiveData) object), fieldId);
        }
        return false;
    }

    /**
     * Only field id 0 marks a bit, here the title bit 0x1. Any other id leaves the flags untouched
     * and returns false. Returning true tells the base class that a rebind is needed.
     */
    public final boolean onTitleChanged(LiveData<String> title, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Same pattern for slot 1, marking bit 0x2, which drives setPreparing.
     */
    public final boolean onPreparingChanged(ObservableBoolean preparing, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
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
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 marks bit 0x8, which drives setMax from the duration field.
     */
    public final boolean onMaxChanged(ObservableInt max, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    /**
     * The cover is slot 6, so it marks bit 0x40 (1 << 6), the bit that sits inside the 0x1c0 mask
     * for albumArt.
     */
    public final boolean onCoverChanged(LiveData<Uri> coverArt, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
            return true;
        }
        return false;
    }

    /**
     * Progress is slot 5, so it marks bit 0x20. That bit is part of the 0x1a0 mask guarding
     * setProgress.
     */
    public final boolean onProgressChanged(ObservableInt progress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    /**
     * Load state is slot 4, so it marks bit 0x10. That bit falls inside the 0x190 mask that
     * recomputes all three visibilities.
     */
    public final boolean onLoadStateChanged(LiveData<PacksViewModel.LoadState> loadState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the bits in one locked step means a change reported while views are
        // being updated sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The model is read into a local once, so every value in this pass comes from the same
        // model even if setViewModel runs meanwhile.
        PacksViewModel viewModel = this.mViewModel;
        Uri viewModelCoverArtGetValue = null;
        int viewModelMax;
        boolean viewModelPlaying;
        boolean viewModelPreparing;
        int viewModelProgress;
        int listVisibility;
        int failedVisibility;
        String viewModelTitleGetValue;
        int loadingVisibility;
        // 0x1ff covers every observed bit plus 0x80 and 0x100. When none of these is set, the else
        // branch fills defaults that no view update uses, because every update below is guarded by
        // a mask inside 0x1ff.
        if ((dirtyFlags & 0x1ffL) != 0) {
            // 0x181 is the full-rebind bit, the new-model bit and the title bit combined. The
            // registration is redone on each such pass so that slot 0 follows the current model's
            // title LiveData, or is cleared when the model or the LiveData is null.
            if ((dirtyFlags & 0x181L) != 0) {
                LiveData<String> viewModelTitle;
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getPackTitle();
                } else {
                    viewModelTitle = null;
                }
                updateLiveDataRegistration(0, viewModelTitle);
                if (viewModelTitle != null) {
                    // read viewModel.title.getValue()
                    viewModelTitleGetValue = viewModelTitle.getValue();
                } else {
                    viewModelTitleGetValue = null;
                }
            } else {
                viewModelTitleGetValue = null;
            }
            // 0x1ae is the union of the preparing, playing, max and progress masks, so
            // getPlaybackState is read once for all four.
            if ((dirtyFlags & 0x1aeL) != 0) {
                MusicListManager.ItemState viewModelData;
                if (viewModel != null) {
                    // read viewModel.playbackState
                    viewModelData = viewModel.getPlaybackState();
                } else {
                    viewModelData = null;
                }
                // Each sub-block re-registers its own slot (1, 2, 3 or 5) on a field of the same
                // ItemState. A null state or field yields false or 0.
                if ((dirtyFlags & 0x182L) != 0) {
                    ObservableBoolean viewModelDataPreparing;
                    if (viewModelData != null) {
                        // The ItemState field named visible is what feeds setPreparing.
                        viewModelDataPreparing = viewModelData.visible;
                    } else {
                        viewModelDataPreparing = null;
                    }
                    updateRegistration(1, viewModelDataPreparing);
                    if (viewModelDataPreparing != null) {
                        viewModelPreparing = viewModelDataPreparing.get();
                    } else {
                        viewModelPreparing = false;
                    }
                } else {
                    viewModelPreparing = false;
                }
                if ((dirtyFlags & 0x184L) != 0) {
                    ObservableBoolean viewModelDataPlaying;
                    if (viewModelData != null) {
                        viewModelDataPlaying = viewModelData.playing;
                    } else {
                        viewModelDataPlaying = null;
                    }
                    updateRegistration(2, viewModelDataPlaying);
                    if (viewModelDataPlaying != null) {
                        viewModelPlaying = viewModelDataPlaying.get();
                    } else {
                        viewModelPlaying = false;
                    }
                } else {
                    viewModelPlaying = false;
                }
                if ((dirtyFlags & 0x188L) != 0) {
                    ObservableInt viewModelDataMax;
                    if (viewModelData != null) {
                        viewModelDataMax = viewModelData.duration;
                    } else {
                        viewModelDataMax = null;
                    }
                    updateRegistration(3, viewModelDataMax);
                    if (viewModelDataMax != null) {
                        viewModelMax = viewModelDataMax.get();
                    } else {
                        viewModelMax = 0;
                    }
                } else {
                    viewModelMax = 0;
                }
                if ((dirtyFlags & 0x1a0L) != 0) {
                    ObservableInt viewModelDataProgress;
                    if (viewModelData != null) {
                        viewModelDataProgress = viewModelData.progress;
                    } else {
                        viewModelDataProgress = null;
                    }
                    updateRegistration(5, viewModelDataProgress);
                    if (viewModelDataProgress != null) {
                        viewModelProgress = viewModelDataProgress.get();
                    } else {
                        viewModelProgress = 0;
                    }
                } else {
                    viewModelProgress = 0;
                }
            } else {
                viewModelPreparing = false;
                viewModelProgress = 0;
                viewModelPlaying = false;
                viewModelMax = 0;
            }
            // This holds the load-state bit together with the model and full-rebind bits (0x190).
            long loadStateDirty = dirtyFlags & 0x190L;
            if (loadStateDirty != 0) {
                LiveData<PacksViewModel.LoadState> viewModelLoadState;
                if (viewModel != null) {
                    // read viewModel.loadState
                    viewModelLoadState = viewModel.getLoadState();
                } else {
                    viewModelLoadState = null;
                }
                updateLiveDataRegistration(4, viewModelLoadState);
                PacksViewModel.LoadState viewModelLoadStateGetValue;
                if (viewModelLoadState != null) {
                    viewModelLoadStateGetValue = viewModelLoadState.getValue();
                } else {
                    viewModelLoadStateGetValue = null;
                }
                // At most one of the three flags can be true. A null state sets none, so all three
                // views become GONE. For example, LOADING gives progressBar VISIBLE, loadingGroup
                // GONE and listView GONE.
                boolean loaded = viewModelLoadStateGetValue == PacksViewModel.LoadState.LOADED;
                boolean loading = viewModelLoadStateGetValue == PacksViewModel.LoadState.LOADING;
                boolean failed = viewModelLoadStateGetValue == PacksViewModel.LoadState.FAILED;
                if (loadStateDirty != 0) {
                    dirtyFlags |= loaded ? 4096L : 2048L;
                }
                if ((dirtyFlags & 0x190L) != 0) {
                    dirtyFlags |= loading ? 16384L : 8192L;
                }
                if ((dirtyFlags & 0x190L) != 0) {
                    dirtyFlags |= failed ? 1024L : 512L;
                }
                listVisibility = loaded ? View.VISIBLE : View.GONE;
                failedVisibility = failed ? View.VISIBLE : View.GONE;
                loadingVisibility = loading ? View.VISIBLE : View.GONE;
            } else {
                // View.VISIBLE is 0, but these placeholders never reach a view, because the
                // visibility update is guarded by the same 0x190 mask.
                failedVisibility = 0;
                listVisibility = 0;
                loadingVisibility = 0;
            }
            // When the model or its cover LiveData is null, the value keeps the null it was
            // declared with, and albumArt is given null.
            if ((dirtyFlags & 0x1c0L) != 0) {
                LiveData<Uri> viewModelCoverArt;
                if (viewModel != null) {
                    // read viewModel.cover
                    viewModelCoverArt = viewModel.getPackImage();
                } else {
                    viewModelCoverArt = null;
                }
                updateLiveDataRegistration(6, viewModelCoverArt);
                if (viewModelCoverArt != null) {
                    // read viewModel.cover.getValue()
                    viewModelCoverArtGetValue = viewModelCoverArt.getValue();
                }
            }
        } else {
            viewModelCoverArtGetValue = null;
            viewModelTitleGetValue = null;
            loadingVisibility = 0;
            viewModelPreparing = false;
            viewModelProgress = 0;
            viewModelPlaying = false;
            failedVisibility = 0;
            listVisibility = 0;
            viewModelMax = 0;
        }
        // Each setter runs only when its own value bit, the model bit or the full-rebind bit is
        // set. For example, a progress change alone (0x20) reaches only setProgress.
        if ((dirtyFlags & 0x188L) != 0) {
            this.playPauseButton.setMax(viewModelMax);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            this.playPauseButton.setPlaying(viewModelPlaying);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            this.playPauseButton.setPreparing(viewModelPreparing);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            this.playPauseButton.setProgress(viewModelProgress);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            this.albumArt.setImageURI(viewModelCoverArtGetValue);
        }
        // Listeners are attached only on a full rebind. A new model does not need them
        // re-attached, because onIndexedClick reads mViewModel at click time.
        if ((dirtyFlags & 0x100L) != 0) {
            this.selectButton.setOnClickListener(this.retryClickListener);
            this.actionView.setOnClickListener(this.previewClickListener);
        }
        // progressBar follows LOADING, loadingGroup follows FAILED and listView follows LOADED.
        if ((dirtyFlags & 0x190L) != 0) {
            this.progressBar.setVisibility(loadingVisibility);
            this.loadingGroup.setVisibility(failedVisibility);
            this.listView.setVisibility(listVisibility);
        }
        // The pack title is written into statusText through the binding adapter whenever the
        // title, the model or a full rebind is flagged.
        if ((dirtyFlags & 0x181L) != 0) {
            TextViewBindingAdapter.setText(this.statusText, viewModelTitleGetValue);
        }
    }

    /**
     * Work is pending only while local bits are set. This layout has no included child bindings to
     * consult.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x100;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable PacksViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x80;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }


    @Override
    public final void onIndexedClick(int sourceId, View callbackArg_0) {
        PacksViewModel viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        switch (sourceId) {
            case 1:
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.retryLoad();
                }
                break;
            case 2:
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.previewPack();
                }
                break;
        }
    }

}
