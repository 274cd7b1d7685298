/*
 * Abstract data-binding base for a local pack list row. It keeps references to the row's title and
 * subtitle text, two image views, a selection view and a play/pause button. It declares setters
 * for the bound local pack, its item state, the view holder that acts as listener, and the
 * thumbnail URI builder. Callers build it with inflate and then call the setters, and a concrete
 * subclass turns those values into view updates.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.core.common.MusicListManager.ItemState;
import app.audio.segment.ThumbnailUriBuilder;
import app.ui.packs.LocalPackAdapter;

import com.brarato.mixdj.R;
import com.brarato.mixdj.customviews.PlayPauseButton;
import com.brarato.mixdj.pojos.LocalPackInfo;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class LocalPackItemBinding extends ViewDataBinding {
    public final TextView titleText;
    public final ImageView thumbnail;
    public final View selectionView;
    public final PlayPauseButton playPauseButton;
    public final SimpleDraweeView thumbnailImage;
    public final TextView subtitleText;
    public LocalPackInfo localPack;
    public ItemState packViewModel;
    public LocalPackAdapter.LocalPackItemViewHolder listener;
    public ThumbnailUriBuilder uriResolver;

    public LocalPackItemBinding(Object bindingComponent, View root, int localFieldCount
        , TextView titleText
        , ImageView thumbnail
        , View selectionView
        , PlayPauseButton playPauseButton
        , SimpleDraweeView thumbnailImage
        , TextView subtitleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.thumbnail = thumbnail;
        this.selectionView = selectionView;
        this.playPauseButton = playPauseButton;
        this.thumbnailImage = thumbnailImage;
        this.subtitleText = subtitleText;
    }

    /**
     * Inflates the row layout through ViewDataBinding with the default binding component,
     * attaching it to root only when attachToRoot is true. The cast succeeds only if that layout's
     * generated binding is a LocalPackItemBinding subclass; otherwise it throws
     * ClassCastException.
     */
    public static LocalPackItemBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        return (LocalPackItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout006a, root,
            attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public abstract void setLocalPack(LocalPackInfo localPack);
    public abstract void setPackViewModel(ItemState packViewModel);
    public abstract void setListener(LocalPackAdapter.LocalPackItemViewHolder listener);
    public abstract void setUriResolver(ThumbnailUriBuilder uriResolver);
}
