/*
 * Declares the typed holder for a layout with one PadButton. Subclasses pass the resolved button
 * to the constructor, and callers obtain an instance through inflate.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.brarato.mixdj.R;
import com.brarato.mixdj.customviews.PadButton;

/**
 * Binding for a layout whose root is a single {@link PadButton}.
 */
public abstract class PadButtonLayoutBinding extends ViewDataBinding {
    public final PadButton button;

    public PadButtonLayoutBinding(Object bindingComponent, View root, int localFieldCount, PadButton button) {
        super( bindingComponent, root, localFieldCount);
        this.button = button;
    }

    /**
     * Same fields as PadButtonSimpleBinding but bound to layout0075, so the two types are not
     * interchangeable.
     */
    public static PadButtonLayoutBinding inflate(final LayoutInflater inflater, final ViewGroup root, boolean attachToRoot) {
        return (PadButtonLayoutBinding) a(inflater, R.layout.layout0075, root, attachToRoot,  b.l.g_2.b);
    }
}
