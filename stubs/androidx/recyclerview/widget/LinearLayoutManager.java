// Stand-in for AndroidX LinearLayoutManager: one item per row, vertical, for the RecyclerView
// stand-in. Orientation constants are android.widget.LinearLayout's.
package androidx.recyclerview.widget;

import android.content.Context;
import android.widget.LinearLayout;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int VERTICAL = LinearLayout.VERTICAL;

    public LinearLayoutManager(Context context) {
    }

    public int getOrientation() {
        // This is always vertical here, while the library's orientation can be set to horizontal.
        return VERTICAL;
    }

    public boolean canScrollVertically() {
        return getOrientation() == VERTICAL;
    }
}
