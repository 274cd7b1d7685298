// Stand-in for AppCompat's Toolbar: the platform android.widget.Toolbar (navigation button, title,
// menu, OnMenuItemClickListener), which also inflates the menu named by the layout's app:menu.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

public class Toolbar extends android.widget.Toolbar {

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only app:menu is read; AppCompat's Toolbar also reads app:title and app:navigationIcon.
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("menu".equals(attrs.getAttributeName(i))) {
                inflateMenu(attrs.getAttributeResourceValue(i, 0));
            }
        }
    }
}
