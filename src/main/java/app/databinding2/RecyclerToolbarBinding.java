/*
 * Abstract binding for a layout with a RecyclerView and a Toolbar. It exposes both as final fields
 * set by the subclass constructor.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brarato.mixdj.R;

import b.l.g_2;

public abstract class RecyclerToolbarBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final Toolbar toolbar;

    public RecyclerToolbarBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);

        this.recyclerView = recyclerView;
        this.toolbar = toolbar;

    }

    /**
     * Builds the layout004e binding through ViewDataBinding.a with g_2.b. The cast fails with
     * ClassCastException if another type comes back.
     */
    public static RecyclerToolbarBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return (RecyclerToolbarBinding) ViewDataBinding.a(layoutInflater, R.layout.layout004e, viewGroup, attachToParent, g_2.b);
    }

}
