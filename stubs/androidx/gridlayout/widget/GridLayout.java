// Stand-in for AndroidX GridLayout: the platform android.widget.GridLayout, which also takes the
// column count from the layout's app:columnCount.
package androidx.gridlayout.widget;

import android.content.Context;
import android.util.AttributeSet;

public class GridLayout extends android.widget.GridLayout {

    public GridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            // Only columnCount is read. AndroidX also honours app:rowCount, app:orientation and
            // the children's app:layout_ attributes.
            if ("columnCount".equals(attrs.getAttributeName(i))) {
                setColumnCount(attrs.getAttributeIntValue(i, getColumnCount()));
            }
        }
    }
}
