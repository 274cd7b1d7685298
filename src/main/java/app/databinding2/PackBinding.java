/*
 * Abstract binding for a pack row layout. It holds final references to the views a subclass passes
 * in, plus three model fields that the subclass setters fill. inflate builds the concrete binding
 * from layout0065 through ViewDataBinding.a with g_2.b and casts it to this type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.brarato.mixdj.R;
import com.brarato.mixdj.customviews.PlayPauseButton;
import com.brarato.mixdj.pojos.PackInfo;
import com.facebook.drawee.view.SimpleDraweeView;

import app.audio.segment.ThumbnailUriBuilder;
import app.core.common.MusicListManager;
import b.l.g_2;

public abstract class PackBinding extends ViewDataBinding {

    /**
     * Model values read by the concrete binding. They stay null until the matching setter runs.
     */
    public MusicListManager.ItemState statusModel;
    public ThumbnailUriBuilder imageSource;
    public PackInfo packInfo;

    /**
     * View references fixed at construction; a subclass supplies them in constructor parameter
     * order.
     */
    public final ImageView coverImage;
    public final TextView titleText;
    public final ImageView badgeImage;
    public final ImageView iconImage;
    public final TableLayout tracksTable;
    public final PlayPauseButton playButton;
    public final View divider;
    public final ImageView artImage;
    public final SimpleDraweeView artView;
    public final View border;
    public final TextView durationText;
    public final TableLayout infoTable;
    public final TextView countText;

    /**
     * localFieldCount goes to the base constructor unchanged. Each view argument is stored as
     * given, so a null argument leaves that field null.
     */
    public PackBinding(Object bindingComponent, View root, int localFieldCount, ImageView coverImage, TextView titleText, ImageView badgeImage, ImageView iconImage, TableLayout tracksTable, PlayPauseButton playButton, View divider, ImageView artImage, SimpleDraweeView artView, View border, TextView durationText, TableLayout infoTable, TextView countText, ImageView overlayImage) {
        super(bindingComponent, root, localFieldCount);

        this.coverImage = coverImage;
        this.titleText = titleText;
        this.badgeImage = badgeImage;
        this.iconImage = iconImage;
        this.tracksTable = tracksTable;
        this.playButton = playButton;
        this.divider = divider;
        this.artImage = artImage;
        this.artView = artView;
        this.border = border;
        this.durationText = durationText;
        this.infoTable = infoTable;
        this.countText = countText;

    }

    /**
     * Implementations are expected to store the ItemState in statusModel.
     */
    public abstract void setStatusModel(MusicListManager.ItemState statusModel);

    public abstract void setImageSource(ThumbnailUriBuilder imageSource);

    public abstract void setPackInfo(PackInfo pack);

    /**
     * The cast throws ClassCastException if the object built for layout0065 is not a PackBinding.
     * attachToParent is passed through unchanged.
     */
    public static PackBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return (PackBinding) ViewDataBinding.a(layoutInflater, R.layout.layout0065, viewGroup, attachToParent, g_2.b);
    }

}
