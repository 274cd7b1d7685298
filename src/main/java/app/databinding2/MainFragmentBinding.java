/*
 * Declares the typed view holder for the main screen layout. The constructor stores the resolved
 * views as final fields. Three nullable variables, a fragment and two view models, are left for a
 * subclass to assign through the abstract setters. Callers get an instance from inflate, which
 * casts what the inherited static a returns for layout003a.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.brarato.mixdj.R;
import com.brarato.mixdj.customviews.ABSwitcher;
import com.brarato.mixdj.customviews.PadsContainer;
import com.brarato.mixdj.views.MainFragment;

import app.viewmodel.PlaybackViewModel;
import app.viewmodel.RecordViewModel;

public abstract class MainFragmentBinding extends ViewDataBinding {

    @NonNull
    public final ABSwitcher switcher;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final ImageView cueImage;
    @NonNull
    public final ImageView rightImage;
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final PadsContainer padsContainer;
    @NonNull
    public final ImageView leftImage;

    // variables
    @Nullable
    public MainFragment fragment;
    @Nullable
    public RecordViewModel recordViewModel;
    @Nullable
    public PlaybackViewModel mainViewModel;
    @NonNull
    public final TextView titleText;

    /**
     * Both Guideline arguments are accepted but not stored, so no field exposes them. The view
     * arguments are positional and several share the ImageView type, so a subclass must pass them
     * in exactly this order; a swap would still compile.
     */
    public MainFragmentBinding(Object bindingComponent, View root, int localFieldCount, ABSwitcher switcher, CheckBox checkBox, ImageView leftImage, ImageView rightImage, PadsContainer padsContainer, ImageView cueImage, TextView titleText, ImageView closeImage, Guideline leftGuideline, Guideline rightGuideline) {
        super( bindingComponent, root, localFieldCount);
        this.switcher = switcher;
        this.checkBox = checkBox;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.padsContainer = padsContainer;
        this.cueImage = cueImage;
        this.titleText = titleText;
        this.closeImage = closeImage;
    }


    /**
     * Hands layout003a, the parent and the attach flag to the inherited static a and casts the
     * result.
     */
    public static MainFragmentBinding inflate(final LayoutInflater inflater, final ViewGroup root, boolean attachToRoot) {
        return (MainFragmentBinding) a(inflater, R.layout.layout003a, root, attachToRoot,  b.l.g_2.b);
    }

    /**
     * In MainFragmentBindingImpl each setter stores its value, ORs in its own dirty bit and calls
     * g(). A fragment left null makes all four click handlers do nothing.
     */
    public abstract void setFragment(@Nullable MainFragment Fragment);
    public abstract void setRecordViewModel(@Nullable RecordViewModel recordViewModel);
    public abstract void setMainViewModel(@Nullable PlaybackViewModel MainViewModel);
}
