/*
 * Abstract binding for a tutorial row. It holds the badge, icon, two pad views and name text, plus
 * the TutorialInfo that setTutorial stores for the concrete binding to render.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.brarato.mixdj.R;
import com.brarato.mixdj.customviews.TutorialPadsView;
import com.brarato.mixdj.pojos.TutorialInfo;

import b.l.g_2;

public abstract class TutorialBinding extends ViewDataBinding {

    public TutorialInfo tutorial;

    public final TextView badge;
    public final ImageView icon;
    public final TutorialPadsView padsLeft;
    public final TutorialPadsView padsRight;
    public final TextView nameText;

    /**
     * Views are stored in parameter order. The concrete class passes them from its own slot array.
     */
    public TutorialBinding(Object bindingComponent, View root, int localFieldCount, TextView badge, ImageView icon, TutorialPadsView padsLeft, TutorialPadsView padsRight, TextView nameText) {
        super(bindingComponent, root, localFieldCount);

        this.badge = badge;
        this.icon = icon;
        this.padsLeft = padsLeft;
        this.padsRight = padsRight;
        this.nameText = nameText;

    }

    public abstract void setTutorial(TutorialInfo tutorial);

    /**
     * Builds the layout004f binding through ViewDataBinding.a with g_2.b. A result that is not a
     * TutorialBinding fails the cast with ClassCastException.
     */
    public static TutorialBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return (TutorialBinding) ViewDataBinding.a(layoutInflater, R.layout.layout004f, viewGroup, attachToParent, g_2.b);
    }

}
