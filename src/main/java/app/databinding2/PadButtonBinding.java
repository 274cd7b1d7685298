/*
 * Abstract data-binding base for a layout whose only referenced view is a PadButton; it has no
 * bound variables, and inflate is how it is built.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brarato.mixdj.R;
import com.brarato.mixdj.customviews.PadButton;

public abstract class PadButtonBinding extends ViewDataBinding {
    public final PadButton padButton;

    public PadButtonBinding(Object bindingComponent, View root, int localFieldCount
        , PadButton padButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.padButton = padButton;
    }

    /**
     * Pass attachToRoot false when a parent adds the view itself; root then only supplies layout
     * parameters.
     */
    public static PadButtonBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        return (PadButtonBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout0067, root,
            attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
