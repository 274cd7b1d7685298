// Stand-in for AndroidX PagerAdapter, the type ViewPager.setAdapter takes (the fragment pager
// adapter b.m.a.D extends it). a() = getCount and a(int) = getPageTitle carry the shrunk names its
// subclasses override. The ViewPager stand-in calls startUpdate, instantiateItem, setPrimaryItem and
// finishUpdate to show a page, and isViewFromObject to find the page's view among its children.
package androidx.viewpager.widget;

import android.view.View;
import android.view.ViewGroup;

public abstract class PagerAdapter {

    public abstract int a();

    public CharSequence a(int position) {
        return null;
    }

    public void startUpdate(ViewGroup container) {
    }

    /**
     * Abstract here, where the AndroidX default throws UnsupportedOperationException.
     */
    public abstract Object instantiateItem(ViewGroup container, int position);

    public void setPrimaryItem(ViewGroup container, int position, Object object) {
    }

    public void finishUpdate(ViewGroup container) {
    }

    public abstract boolean isViewFromObject(View view, Object object);
}
