/*
 * Abstract data-binding base for a two-pack row: a snap-scrolling container with left and right
 * image views. It is bound to arrays of packs and item states, a thumbnail URI builder, and a pair
 * view holder that receives clicks. SnapPackListBinding implements the setters and feeds elements
 * 0 and 1 of each array to two included item bindings.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.core.common.MusicListManager.ItemState;
import app.audio.segment.ThumbnailUriBuilder;
import app.ui.packs.MultiPackAdapter;

import com.brarato.mixdj.R;
import com.brarato.mixdj.customviews.SnapScrollView;
import com.brarato.mixdj.pojos.PackInfo;

public abstract class SnapPackBinding extends ViewDataBinding {
    public final SnapScrollView snapScrollView;
    public final ImageView leftImage;
    public final ImageView rightImage;
    public ThumbnailUriBuilder uriResolver;
    public ItemState[] packViewModels;
    public MultiPackAdapter.PairViewHolder listener;
    public PackInfo[] packs;

    public SnapPackBinding(Object bindingComponent, View root, int localFieldCount
        , SnapScrollView snapScrollView
        , ImageView leftImage
        , ImageView rightImage
    ) {
        super(bindingComponent, root, localFieldCount);
        this.snapScrollView = snapScrollView;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
    }

    /**
     * Inflates the row layout with the default binding component; the cast requires the layout's
     * generated binding to extend this class.
     */
    public static SnapPackBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        return (SnapPackBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout0066, root,
            attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public abstract void setUriResolver(ThumbnailUriBuilder uriResolver);
    /**
     * In SnapPackListBinding each setter stores its value and marks it dirty, and views update on
     * the next binding pass.
     */
    public abstract void setPackViewModels(ItemState[] packViewModels);
    public abstract void setListener(MultiPackAdapter.PairViewHolder listener);
    public abstract void setPacks(PackInfo[] packs);
}
