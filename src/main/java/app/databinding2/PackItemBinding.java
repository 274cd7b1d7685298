/*
 * Holds the views of one pack list row and the five values that a concrete subclass stores through
 * its setters. The views are fixed at construction. The five value fields stay null until their
 * setters run. Callers bind a row by calling the setters, and the subclass decides how each value
 * reaches the views.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.brarato.mixdj.customviews.PlayPauseButton;
import com.brarato.mixdj.pojos.PackInfo;
import com.facebook.drawee.view.SimpleDraweeView;

import app.audio.segment.ThumbnailUriBuilder;
import app.core.common.MusicListManager;

/**
 * Base for a pack list row: eight views plus five variables (uriResolver, pack, its state and two
 * click listeners) that subclasses bind.
 */
public abstract class PackItemBinding extends ViewDataBinding {

    public final ImageView badge;
    public final ImageView cover;
    public final View divider;
    public final SimpleDraweeView image;
    public final PlayPauseButton playButton;
    public final ImageView thumbnail;
    public final TextView title;
    public final TextView subtitle;
    /**
     * These fields are public and not final, and the abstract setters below are where a subclass
     * stores new values and reacts to them. Assigning a field directly skips whatever the subclass
     * setter does.
     */
    public ThumbnailUriBuilder mUriResolver;
    public PackInfo mPack;
    public MusicListManager.ItemState mPackState;
    public View.OnClickListener mItemClickListener;
    public View.OnClickListener mPlayClickListener;

    /**
     * The parameter order (badge, title, cover, thumbnail, playButton, divider, image, subtitle)
     * differs from the field order. Callers must follow this signature. Swapping two ImageViews or
     * two TextViews would still compile but would put each reference on the wrong view.
     */
    public PackItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                           ImageView badge, TextView title, ImageView cover,
                           ImageView thumbnail, PlayPauseButton playButton,
                           View divider, SimpleDraweeView image, TextView subtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.badge = badge;
        this.cover = cover;
        this.divider = divider;
        this.image = image;
        this.playButton = playButton;
        this.thumbnail = thumbnail;
        this.title = title;
        this.subtitle = subtitle;
    }

    public abstract void setUriResolver(ThumbnailUriBuilder uriResolver);

    public abstract void setPack(PackInfo pack);

    public abstract void setPackState(MusicListManager.ItemState packState);

    public abstract void setItemClickListener(View.OnClickListener itemClickListener);

    public abstract void setPlayClickListener(View.OnClickListener playClickListener);

}
