/*
 * Declares the typed view holder for the pack list screen. The constructor stores the resolved
 * views as final fields, while four nullable variables, among them the pack list and its view
 * model, are left for a subclass to assign through the abstract setters. Callers get an instance
 * from inflate, which casts what the inherited static a returns for layout003d.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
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
import app.viewmodel.PacksViewModel;

import java.util.List;

public abstract class PackListBinding extends ViewDataBinding {

    @NonNull
    public final CoordinatorLayout coordinator;
    @NonNull
    public final SimpleDraweeView coverImage;
    @NonNull
    public final PlayPauseButton playPauseButton;
    @NonNull
    public final ImageView nextButton;
    @NonNull
    public final SnapScrollView scrollView;
    @NonNull
    public final ViewPager pager;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ImageView menuButton;
    @NonNull
    public final ExTabLayout tabLayout;
    @NonNull
    public final ImageView prevButton;
    @NonNull
    public final LinearLayout rootLayout;

    // variables
    @Nullable
    public PacksViewModel packListViewModel;
    @Nullable
    public List<MusicListManager.StatefulItem<PackInfo>> packs;
    @Nullable
    public ChannelPacksScreen handler;
    @Nullable
    public ThumbnailUriBuilder uriResolver;

    /**
     * The AppBarLayout toolbar argument is accepted but not stored, so no field exposes it.
     * Arguments are positional, and four of them share the ImageView type, so passing the back,
     * menu, next and prev buttons in the wrong order still compiles.
     */
    public PackListBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout toolbar, LinearLayout rootLayout, CoordinatorLayout coordinator, ImageView backButton, ImageView menuButton, SnapScrollView scrollView, ExTabLayout tabLayout, ViewPager pager, PlayPauseButton playPauseButton, SimpleDraweeView coverImage, ImageView nextButton, ImageView prevButton) {
        super( bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.coordinator = coordinator;
        this.backButton = backButton;
        this.menuButton = menuButton;
        this.scrollView = scrollView;
        this.tabLayout = tabLayout;
        this.pager = pager;
        this.playPauseButton = playPauseButton;
        this.coverImage = coverImage;
        this.nextButton = nextButton;
        this.prevButton = prevButton;
    }


    /**
     * Hands layout003d, the parent and the attach flag to the inherited static a and casts the
     * result to this type.
     */
    public static PackListBinding inflate(final LayoutInflater inflater, final ViewGroup root, boolean attachToRoot) {
        return (PackListBinding) a(inflater, R.layout.layout003d, root, attachToRoot,  b.l.g_2.b);
    }

    public abstract void setPacks(@Nullable List<MusicListManager.StatefulItem<PackInfo>> Packs);
    public abstract void setPackListViewModel(@Nullable PacksViewModel PackListViewModel);
    public abstract void setHandler(@Nullable ChannelPacksScreen handler);
    public abstract void setUriResolver(@Nullable ThumbnailUriBuilder UriResolver);
}
