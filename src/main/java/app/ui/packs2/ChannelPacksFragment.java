/*
 * Shows one genre page of the channel packs pager as a two-column grid. The page does not own its
 * data: a(Context) takes the ChannelPacksScreen.Owner from v_2, and a(View, Bundle) fetches that
 * owner's ChannelPacksScreen. It then derives this page's list from the screen's packGroupsLive
 * through getPacksForCategory, using the categoryId read in c(Bundle). The order a(Context), then
 * c(Bundle), then a(View, Bundle) is needed, because each step uses what the one before it set.
 * ia() clears the screen reference.
 */
package app.ui.packs2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.m.a.h_2;
import b.q.C;
import b.q.s;
import b.q.v;

import com.brarato.mixdj.R;

import app.core.common.Logger;
import app.ui.packs.PackListAdapter;
import app.viewmodel.PacksViewModel;

import java.util.List;

public class ChannelPacksFragment extends h_2 implements PackListAdapter.PackListHost {

    /**
     * Pager position this page shows, read from the "categoryId" argument that
     * CategoryPagerAdapter.c sets; it also selects the list in getPacksForCategory.
     */
    public int categoryId;
    public ChannelPacksScreen.Owner owner;
    public ChannelPacksScreen screen;

    @Override
    public void a(Context context) {
        super.a(context);
        // The RuntimeException below stops any host whose v_2 is not a ChannelPacksScreen.Owner,
        // because a(View, Bundle) needs owner to reach its screen.
        h_2 parentFragment = v_2;
        if (!(parentFragment instanceof ChannelPacksScreen.Owner)) {
            throw new RuntimeException(
                    "parent fragment should implement BChannelPacksFragmentViewHelper.Owner");
        }
        owner = (ChannelPacksScreen.Owner) parentFragment;
    }

    @Override
    public void c(Bundle savedInstanceState) {
        super.c(savedInstanceState);
        // CategoryPagerAdapter.c stores the pager position under this key; if the key were absent,
        // Bundle.getInt would give 0, the first category.
        categoryId = za().getInt("categoryId");
        Logger.debug("BChannelPacksListFragment", "Create");
    }

    @Override
    public void ia() {
        super.ia();
        // Drops the screen reference; a(View, Bundle) fetches it again from owner.
        screen = null;
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.debug("BChannelPacksListFragment", "CreateView");
        return inflater.inflate(R.layout.layout0033, container, false);
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        // owner was set in a(Context); the screen returned here supplies packGroupsLive and
        // thumbnailUriBuilder below, so it must not be null.
        screen = owner.getChannelPacksScreen();

        // mapped the same way as below, but never observed
        s<List> unobservedPacks = new s<>();
        unobservedPacks.a(screen.packGroupsLive, new C(unobservedPacks,
                (b.c.a.c.a_2<PacksViewModel.PackGroups, List>)
                        packGroup-> ChannelPacksScreen.getPacksForCategory(categoryId, packGroup)));

        // The adapter gets the screen's shared thumbnailUriBuilder and this fragment as its
        // PackListHost.
        PackListAdapter adapter = new PackListAdapter(screen.thumbnailUriBuilder, this);

        final RecyclerView list = view.findViewById(R.id.id009e);

        // Two columns, and no span lookup is set, so every item takes one column, unlike the
        // PacksPresenter grid.
        final GridLayoutManager mLayoutManager = new GridLayoutManager(Aa(), 2);
        list.setLayoutManager(mLayoutManager);

        list.setAdapter(adapter);


        // Recomputes this page's list from the pack groups every time they change.
        s<List> filteredPacks = new s<>();
        filteredPacks.a(screen.packGroupsLive, new C(filteredPacks,
                (b.c.a.c.a_2<PacksViewModel.PackGroups, List>)
                        packGroup-> ChannelPacksScreen.getPacksForCategory(categoryId, packGroup)));

        // The adapter's list is filled only here: setPacks receives whatever getPacksForCategory
        // returned for categoryId on the latest PackGroups, with n() passed as the first argument.
        filteredPacks.a(n(), (v<List>) adapter::setPacks);
    }

}
