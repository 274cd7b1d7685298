/*
 * A plain View that only holds a tab's text, icon and layout resource; the constructor just
 * forwards to View, so these start as null, null and 0.
 */
package app.tablayout.anim;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

public final class TabItemView extends View {
    public CharSequence text;
    public Drawable icon;
    public int layoutRes;

    public TabItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
