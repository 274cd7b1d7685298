// Stand-in for AndroidX ViewPager: a FrameLayout that shows its adapter's current page (page 0
// after setAdapter, another one after setCurrentItem) and hides the other pages' views; no swiping.
// A page is instantiated the first time it becomes current; its view may arrive later (fragment
// pages are added by their fragment manager) and is shown or hidden when it is added.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;

public class ViewPager extends FrameLayout {
    private PagerAdapter adapter;
    private final SparseArray<Object> pages = new SparseArray<>();
    private int current;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
        pages.clear();
        current = 0;
        setCurrentItem(0);
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int item) {
        // An out-of-range index is ignored here, unlike AndroidX, which clamps it to the first or
        // last page.
        if (adapter == null || item < 0 || item >= adapter.a()) {
            return;
        }
        current = item;
        adapter.startUpdate(this);
        Object page = pages.get(item);
        if (page == null) {
            // Only the current page is ever instantiated and none is destroyed, while AndroidX
            // also keeps neighbors and destroys the rest.
            page = adapter.instantiateItem(this, item);
            pages.put(item, page);
        }
        adapter.setPrimaryItem(this, item, page);
        adapter.finishUpdate(this);
        for (int i = 0; i < getChildCount(); i++) {
            showIfCurrent(getChildAt(i));
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        showIfCurrent(child);
    }

    private void showIfCurrent(View child) {
        Object page = adapter == null ? null : pages.get(current);
        child.setVisibility(page != null && adapter.isViewFromObject(child, page) ? VISIBLE : GONE);
    }
}
