/*
 * Declares the typed holder for another layout with a single PadButton. The constructor keeps the
 * resolved button, and inflate supplies instances.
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
public abstract class PadButtonSimpleBinding extends ViewDataBinding {
    public final PadButton button;

    public PadButtonSimpleBinding(Object bindingComponent, View root, int localFieldCount, PadButton button) {
        super( bindingComponent, root, localFieldCount);
        this.button = button;
    }

    /**
     * Bound to layout0039, whereas PadButtonLayoutBinding has the same field but uses layout0075.
     */
    public static PadButtonSimpleBinding inflate(final LayoutInflater inflater, final ViewGroup root, boolean attachToRoot) {
        return (PadButtonSimpleBinding) a(inflater, R.layout.layout0039, root, attachToRoot,  b.l.g_2.b);
    }
}
