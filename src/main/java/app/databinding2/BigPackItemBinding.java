/*
 * Abstract data-binding base for an item layout that holds a play/pause button and a thumbnail
 * image view. It also holds the variables bound into that layout: pack info, item state, a
 * thumbnail URI builder, and play and stop click listeners. Subclasses implement the setters, and
 * SnapPackListBinding fills two instances from its arrays.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.core.common.MusicListManager.ItemState;
import app.audio.segment.ThumbnailUriBuilder;

import com.brarato.mixdj.customviews.PlayPauseButton;
import com.brarato.mixdj.pojos.PackInfo;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class BigPackItemBinding extends ViewDataBinding {
    public final PlayPauseButton playPauseButton;
    public final SimpleDraweeView thumbnail;
    public PackInfo packInfo;
    public ItemState packViewModel;
    public ThumbnailUriBuilder uriResolver;
    public View.OnClickListener playClickListener;
    public View.OnClickListener stopClickListener;

    /**
     * Both view references are fixed at construction; bindingComponent, root and localFieldCount
     * pass straight to ViewDataBinding.
     */
    public BigPackItemBinding(Object bindingComponent, View root, int localFieldCount
        , PlayPauseButton playPauseButton
        , SimpleDraweeView thumbnail
    ) {
        super(bindingComponent, root, localFieldCount);
        this.playPauseButton = playPauseButton;
        this.thumbnail = thumbnail;
    }
    public abstract void setPackInfo(PackInfo packInfo);
    public abstract void setPackViewModel(ItemState packViewModel);
    public abstract void setUriResolver(ThumbnailUriBuilder uriResolver);
    public abstract void setPlayClickListener(View.OnClickListener playClickListener);
    public abstract void setStopClickListener(View.OnClickListener stopClickListener);
}
