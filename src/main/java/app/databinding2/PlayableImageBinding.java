/*
 * Abstract binding base that holds an ImageView and two bindable fields, clickListener and
 * recordViewModel. Subclasses such as TrackHeaderBinding implement the setters, each setting a
 * dirty bit and requesting a rebind.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.RecordViewModel;

public abstract class PlayableImageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView image;
    @Bindable
    public View.OnClickListener clickListener;
    @Bindable
    public RecordViewModel recordViewModel;

    public PlayableImageBinding(Object bindingComponent, View root, int localFieldCount
                                , ImageView image
    ) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);

    public abstract void setRecordViewModel(@Nullable RecordViewModel recordViewModel);
}
