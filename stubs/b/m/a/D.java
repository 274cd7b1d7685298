// Stands for androidx.fragment.app.FragmentPagerAdapter (shrunk): a PagerAdapter (the ViewPager
// stand-in's) whose pages are fragments, c(position) = getItem making a new one. Hands on to the
// platform fragment manager behind the given b.m.a.y: a page's fragment is added to the pager's
// container under a tag naming the pager and position (found again by that tag after
// recreation), the additions being committed when the pager finishes its update. The behavior
// argument (only the current page resumed) has no platform counterpart: pages follow their
// parent's lifecycle.
package b.m.a;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public abstract class D extends PagerAdapter {
    private final y manager;
    private FragmentTransaction transaction;

    public D(y manager, int behavior) {
        this.manager = manager;
    }

    /** getItem. */
    public abstract h_2 c(int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (transaction == null) {
            transaction = manager.manager.beginTransaction();
        }
        // A container without an id is not caught here, while FragmentPagerAdapter's startUpdate
        // throws IllegalStateException for one.
        String tag = "android:switcher:" + container.getId() + ":" + position;
        Fragment fragment = manager.manager.findFragmentByTag(tag);
        if (fragment != null) {
            transaction.attach(fragment);
        } else {
            fragment = c(position);
            transaction.add(container.getId(), fragment, tag);
        }
        return fragment;
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (transaction != null) {
            transaction.commitNowAllowingStateLoss();
            transaction = null;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }
}
