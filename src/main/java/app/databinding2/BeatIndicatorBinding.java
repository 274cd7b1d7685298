/*
 * Declares the typed view holder for the BeatIndicator layout. Subclasses hand the resolved
 * indicator view to the constructor, and callers get an instance through inflate.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.brarato.mixdj.R;
import com.brarato.mixdj.customviews.BeatIndicator;

/**
 * Binding for a layout whose root is a single {@link BeatIndicator}.
 */
public abstract class BeatIndicatorBinding extends ViewDataBinding {
    public final BeatIndicator beatIndicator;

    public BeatIndicatorBinding(Object bindingComponent, View root, int localFieldCount, BeatIndicator beatIndicator) {
        super( bindingComponent, root, localFieldCount);
        this.beatIndicator = beatIndicator;
    }

    /**
     * Passes layout0038, the caller's parent and the attach flag to the inherited static a, then
     * casts the result to this type.
     */
    public static BeatIndicatorBinding inflate(final LayoutInflater inflater, final ViewGroup root, boolean attachToRoot) {
        return (BeatIndicatorBinding) a(inflater, R.layout.layout0038, root, attachToRoot,  b.l.g_2.b);
    }
}
