/*
 * Abstract binding for a layout with one TextView. It holds the selected flag that
 * CheckLabelBinding turns into label text.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.brarato.mixdj.R;

import b.l.g_2;

public abstract class TextItemBinding extends ViewDataBinding {

    /**
     * Written by setSelected implementations; false until then.
     */
    public boolean selected;

    public final TextView label;

    public TextItemBinding(Object bindingComponent, View root, int localFieldCount, TextView label) {
        super(bindingComponent, root, localFieldCount);

        this.label = label;

    }

    public abstract void setSelected(boolean selected);

    /**
     * Builds the layout004c binding through ViewDataBinding.a with g_2.b and casts the result.
     */
    public static TextItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return (TextItemBinding) ViewDataBinding.a(layoutInflater, R.layout.layout004c, viewGroup, attachToParent, g_2.b);
    }

}
