// Stand-in for AndroidX GridLayoutManager: rows of spanCount columns, each item taking the span
// its SpanSizeLookup gives (1 without one). a(c_2) is the shrunk setSpanSizeLookup, c_2 the
// shrunk SpanSizeLookup (a(int) = getSpanSize). The RecyclerView stand-in does the layout.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;

public class GridLayoutManager extends LinearLayoutManager {
    private final int spanCount;
    private SpanSizeLookup lookup;

    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        this.spanCount = spanCount;
    }

    // The layout-inflation constructor: no span count is given, so one column.
    public GridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // The library reads the span count from the layout's spanCount attribute. This stub
        // ignores the attributes and always uses one column.
        this(context, 1);
    }

    public void setSpanSizeLookup(SpanSizeLookup lookup) {
        this.lookup = lookup;
    }

    public void a(c_2 lookup) {
        setSpanSizeLookup(lookup);
    }

    @Override
    int spans() {
        return spanCount;
    }

    @Override
    int spanSize(int position) {
        return lookup == null ? 1 : lookup.getSpanSize(position);
    }

    public abstract static class SpanSizeLookup {
        public abstract int getSpanSize(int position);
    }

    public abstract static class c_2 extends SpanSizeLookup {
        public abstract int a(int position);

        @Override
        public int getSpanSize(int position) {
            return a(position);
        }
    }
}
