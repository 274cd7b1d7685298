/*
 * Concrete binding for the two-pack row, which embeds two big pack item bindings in the snap
 * scroll view and forwards data to them. Each setter stores its value, sets one dirty bit and
 * requests a rebind. executeBindings then takes and clears the bits under the lock, pushes only
 * the affected values to both children, and runs their pending bindings. Four IndexedClickListener
 * instances route clicks from the children back through onIndexedClick to the current listener,
 * along with a pack index of 0 or 1.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.core.common.MusicListManager.ItemState;
import app.audio.segment.ThumbnailUriBuilder;
import app.ui.packs.MultiPackAdapter;
import app.view.click.IndexedClickListener;

import com.brarato.mixdj.R;
import com.brarato.mixdj.customviews.SnapScrollView;
import com.brarato.mixdj.pojos.PackInfo;

public class SnapPackListBinding extends SnapPackBinding implements IndexedClickListener.Callback {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are six bound views in all. The view at index 1 hosts two includes of the same
        // item layout, mapped to indices 2 and 3. The two views with IDs take indices 4 and 5,
        // matching the casts in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1
            , new String[] {"big_pack_item", "big_pack_item"}
            , new int[] {2, 3}
            , new int[] {R.layout.layout001d, R.layout.layout001d});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.id0161, 4);
        sViewsWithIds.put(R.id.id0162, 5);
    }
    /**
     * Bits: 0x1 uriResolver, 0x2 packViewModels, 0x4 listener, 0x8 packs, 0x10 full invalidation.
     * The initial -1 marks everything pending until invalidateAll sets 0x10.
     */
    public long mDirtyFlags = -1L;
    public final FrameLayout frameLayout;
    public final BigPackItemBinding bigPackItemOne;
    public final BigPackItemBinding bigPackItemTwo;
    public final View.OnClickListener firstSelectClickListener;
    public final View.OnClickListener secondPlayClickListener;
    public final View.OnClickListener firstPlayClickListener;
    public final View.OnClickListener secondSelectClickListener;

    public SnapPackListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    /**
     * This private constructor receives the mapped array once, so it can feed both the super call
     * and the field assignments.
     */
    private SnapPackListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (SnapScrollView) bindings[1]
                , (ImageView) bindings[4]
                , (ImageView) bindings[5]
                );
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.bigPackItemOne = (BigPackItemBinding) bindings[2];
        // Registering each include as a contained binding routes its rebind requests through this
        // binding.
        setContainedBinding(this.bigPackItemOne);
        this.bigPackItemTwo = (BigPackItemBinding) bindings[3];
        setContainedBinding(this.bigPackItemTwo);
        this.snapScrollView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The integer given to each listener is the sourceId that onIndexedClick switches on: 1
        // first play, 2 first select, 3 second play, 4 second select.
        firstSelectClickListener = new IndexedClickListener(this, 2);
        secondPlayClickListener = new IndexedClickListener(this, 3);
        firstPlayClickListener = new IndexedClickListener(this, 1);
        secondSelectClickListener = new IndexedClickListener(this, 4);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough, because 0x10 is part of every mask in
                // executeBindings and so forces every child setter to run.
                mDirtyFlags = 0x10L;
        }
        bigPackItemOne.invalidateAll();
        bigPackItemTwo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include also counts, since executeBindings runs their bindings.
        if (bigPackItemOne.hasPendingBindings()) {
            return true;
        }
        if (bigPackItemTwo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setUriResolver(ThumbnailUriBuilder UriResolver) {
        this.uriResolver = UriResolver;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setPackViewModels(ItemState[] PackViewModels) {
        this.packViewModels = PackViewModels;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setListener(MultiPackAdapter.PairViewHolder Listener) {
        this.listener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Changing the listener sets 0x4, which no mask in executeBindings tests. Clicks read
        // this.listener when they happen, so no child update is needed.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setPacks(PackInfo[] Packs) {
        this.packs = Packs;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThumbnailUriBuilder uriResolver = this.uriResolver;
        ItemState[] packViewModels = this.packViewModels;
        PackInfo[] packs = this.packs;
        PackInfo packsGet1 = null;
        ItemState packViewModelsGet1 = null;
        PackInfo packsGet0 = null;
        ItemState packViewModelsGet0 = null;

        // Example: after setPackViewModels alone the flags are 0x2, and 0x2 & 0x12 is nonzero, so
        // both elements are read. getFromArray yields null for an index outside the array, so a
        // one-element array leaves the second item with null.
        if ((dirtyFlags & 0x12L) != 0) {
                if (packViewModels != null) {
                    // read packViewModels[0]
                    packViewModelsGet0 = ViewDataBinding.getFromArray(packViewModels, 0);
                    // read packViewModels[1]
                    packViewModelsGet1 = ViewDataBinding.getFromArray(packViewModels, 1);
                }

        }
        if ((dirtyFlags & 0x18L) != 0) {
                if (packs != null) {
                    // read packs[0]
                    packsGet0 = ViewDataBinding.getFromArray(packs, 0);
                    // read packs[1]
                    packsGet1 = ViewDataBinding.getFromArray(packs, 1);
                }

        }
        // A null packs array leaves both locals null, so both items receive null instead of
        // keeping their old pack.
        if ((dirtyFlags & 0x18L) != 0) {

            this.bigPackItemOne.setPackInfo(packsGet0);
            this.bigPackItemTwo.setPackInfo(packsGet1);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.bigPackItemOne.setPackViewModel(packViewModelsGet0);
            this.bigPackItemTwo.setPackViewModel(packViewModelsGet1);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            this.bigPackItemOne.setUriResolver(uriResolver);
            this.bigPackItemTwo.setUriResolver(uriResolver);
        }
        // The click listeners are fixed objects, so they reach the children only on a full
        // invalidation. The second listener slot of each item routes to onSelectClicked.
        if ((dirtyFlags & 0x10L) != 0) {

            this.bigPackItemOne.setPlayClickListener(firstPlayClickListener);
            this.bigPackItemOne.setStopClickListener(firstSelectClickListener);
            this.bigPackItemTwo.setPlayClickListener(secondPlayClickListener);
            this.bigPackItemTwo.setStopClickListener(secondSelectClickListener);
        }
        // Runs each child's pending bindings now, so the setters above take effect in this same
        // pass.
        executeBindingsOn(bigPackItemOne);
        executeBindingsOn(bigPackItemTwo);
    }
    @Override
    public final void onIndexedClick(int sourceId, View callbackArg0) {
        boolean javaLangObjectNull = false;
        MultiPackAdapter.PairViewHolder listener = this.listener;
        if (sourceId == 1  ) {
            javaLangObjectNull = (listener) != null;
            if (javaLangObjectNull) {
                listener.onPreviewClicked(0);
            }
        }
        else if (sourceId == 2  ) {
            javaLangObjectNull = (listener) != null;
            if (javaLangObjectNull) {
                listener.onSelectClicked(0);
            }
        }
        else if (sourceId == 3  ) {
            javaLangObjectNull = (listener) != null;
            if (javaLangObjectNull) {
                listener.onPreviewClicked(1);
            }
        }
        else if (sourceId == 4  ) {
            javaLangObjectNull = (listener) != null;
            if (javaLangObjectNull) {
                listener.onSelectClicked(1);
            }
        }
    }
}
