/*
 * Declares the view fields and the view model slot shared by a concrete mix binding. The
 * constructor receives views that the subclass has already located in the inflated hierarchy and
 * stores them in public final fields. The subclass implements setViewModel. inflate creates the
 * binding that the data binding library associates with layout layout003c.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brarato.mixdj.R;
import com.brarato.mixdj.customviews.PlayPauseButton;
import com.facebook.drawee.view.SimpleDraweeView;

import app.viewmodel.PacksViewModel;

public abstract class BaseMixBinding extends ViewDataBinding {

    /**
     * Holds the model most recently passed to setViewModel, and may be null. MixBinding reads it
     * once per binding pass and again at click time.
     */
    public PacksViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the base class tracks for change
     * callbacks. MixBinding passes 7, one for each value it observes.
     */
    public BaseMixBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View emptyView
        , PlayPauseButton playPauseButton
        , SimpleDraweeView albumArt
        , TextView mboundView6
        , ImageView mboundView4
        , Button selectButton
        , TextView mboundView3
        , ProgressBar progressBar
        , ImageView mboundView5
        , ImageView nextIcon
        , ConstraintLayout contentLayout
        , ImageView prevIcon
        , Toolbar mixTitle
        , RecyclerView listView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView =emptyView;
        this.playPauseButton=playPauseButton;
        this.albumArt=albumArt;
        this.selectButton=selectButton;
        this.progressBar=progressBar;
        this.nextIcon=nextIcon;
        this.contentLayout=contentLayout;
        this.prevIcon=prevIcon;
        this.listView=listView;
    }

    @NonNull
    public static BaseMixBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable ViewGroup root, boolean attachToRoot) {
        // inflateInternal is generic, so its result is cast to BaseMixBinding here. The binding
        // the library creates for layout003c must therefore be a subclass of this type, or the
        // cast fails.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout003c, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * In MixBinding, this stores the model, flags bit 0x80 so that every model-derived value is
     * re-read, and requests a rebind.
     */
    public abstract void setViewModel(@Nullable PacksViewModel mViewModel);
    public final View emptyView;
    public final PlayPauseButton playPauseButton;
    public final SimpleDraweeView albumArt;

    // views
    public final RecyclerView listView;
    public final Button selectButton;
    public final ProgressBar progressBar;
    public final ImageView nextIcon;
    public final ConstraintLayout contentLayout;
    public final ImageView prevIcon;
}
