/*
 * Builds the channel packs screen on a PackListBinding: a snap-scrolling featured strip above a
 * tabbed pager with one ChannelPacksFragment per genre. bind wires the buttons to PacksActions,
 * sets the binding's variables and subscribes onPackGroupsChanged to the view model's pack groups.
 * Each new PackGroups value sends featured to the binding and the whole value to packGroupsLive.
 * Every pager page reads packGroupsLive through getPacksForCategory. The page and selection
 * handlers do nothing until packGroupsLive holds a value.
 */
package app.ui.packs2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import b.m.a.D;
import b.m.a.h_2;
import b.m.a.y;
import b.q.u;

import com.brarato.mixdj.R;
import com.brarato.mixdj.customviews.SnapScrollView;

import app.audio.segment.ThumbnailUriBuilder;
import app.core.common.PackDataConfig;
import app.databinding2.PackListBinding;
import app.viewmodel.PacksViewModel;

import java.util.List;

public class ChannelPacksScreen implements PacksScreen {

    public final PackListBinding binding;
    public final ThumbnailUriBuilder thumbnailUriBuilder;
    public final PacksViewModel packsModel;
    public final PacksScreen.PacksActions listener;
    /**
     * Latest PackGroups, written only by onPackGroupsChanged; each ChannelPacksFragment derives
     * its list from it, and onChannelPageChanged and onChannelSelected check it for null.
     */
    public u<PacksViewModel.PackGroups> packGroupsLive;

    public ChannelPacksScreen(PackListBinding binding,
                              ThumbnailUriBuilder thumbnailUriBuilder,
                              PacksViewModel packsModel,
                              PacksScreen.PacksActions listener) {

        this.binding = binding;
        this.thumbnailUriBuilder = thumbnailUriBuilder;
        this.listener = listener;
        this.packsModel = packsModel;
        packGroupsLive = new u<>();
    }

    /**
     * packGroups must not be null, since featured is read first.
     */
    public final void onPackGroupsChanged(PacksViewModel.PackGroups packGroups) {
        binding.setPacks(packGroups.featured);
        packGroupsLive.a(packGroups);
    }

    /**
     * Forwards page unchanged to selectPack, but only once packGroupsLive.a() returns non-null.
     */
    public void onChannelPageChanged(int page) {
        if (packGroupsLive.a() == null) return;
        packsModel.selectPack(page);
    }

    /**
     * Ignored until pack groups have loaded, so early clicks play nothing.
     */
    public void onChannelSelected(int position) {
        if (packGroupsLive.a() == null) return;
        packsModel.playPreview(position);
    }

    @Override
    public void bind() {
        // The back button maps to onPersonalClicked, the menu button to onSettingsClicked, and a
        // tap on the root layout to onCurrentPackClicked.
        binding.backButton.setOnClickListener(v -> listener.onPersonalClicked());
        binding.menuButton.setOnClickListener(v -> listener.onSettingsClicked());
        binding.rootLayout.setOnClickListener(v -> listener.onCurrentPackClicked());
        // Passes the host's lifecycle owner through binding.a, then sets the view model, this
        // handler and the URI resolver as layout variables.
        binding.a(listener.getLifecycleOwner());
        binding.setPackListViewModel(packsModel);
        binding.setHandler(this);
        binding.setUriResolver(thumbnailUriBuilder);

        // Swaps the next and prev button images whenever the snap scroll view changes page.
        binding.scrollView.setListener(new SnapScrollListener());

        // Uses the host's fragment manager from getFragmentManager2 to build one
        // ChannelPacksFragment per position.
        CategoryPagerAdapter adapter = new CategoryPagerAdapter(listener.getFragmentManager2());
        binding.pager.setAdapter(adapter);

        // Links the tabs and the pager so switching either updates the other.
        binding.tabLayout.setupWithViewPager(binding.pager);

        // Every new PackGroups value flows through onPackGroupsChanged into both the binding and
        // packGroupsLive.
        packsModel.getPackGroups().a(listener.getLifecycleOwner(), this::onPackGroupsChanged);
    }

    @Override
    public View getRoot() {
        return binding.m;
    }

    /**
     * Looks up genres by category, which is the pager position stored as categoryId; a null
     * packGroups throws NullPointerException.
     */
    public static List getPacksForCategory(int category, PacksViewModel.PackGroups packGroups) {
        return packGroups.genres.get(category);
    }

    class SnapScrollListener implements SnapScrollView.PageChangeListener {
        @Override
        public void onPageChanged(int pageIndex) {
            // Page 0 shows draw0061 on next and draw0062 on prev; every other page swaps the two,
            // so there are only two image states.
            if (pageIndex == 0) {
                binding.nextButton.setImageResource(R.drawable.draw0061);
                binding.prevButton.setImageResource(R.drawable.draw0062);
            } else {
                binding.nextButton.setImageResource(R.drawable.draw0062);
                binding.prevButton.setImageResource(R.drawable.draw0061);
            }
        }
    }

    /**
     * Pager adapter whose positions double as category ids for the pages it creates.
     */
    static class CategoryPagerAdapter extends D {

        public CategoryPagerAdapter(y fm) {
            super(fm, 1);
        }

        @Override
        public h_2 c(int position) {
            // Builds a fresh fragment on each call; its "categoryId" argument is the position,
            // which ChannelPacksFragment.c reads back.
            h_2 packListFragment = new ChannelPacksFragment();
            Bundle args = new Bundle();
            args.putInt("categoryId", position);
            packListFragment.m(args);
            return packListFragment;
        }

        @Override
        public int a() {
            // One more than the last genre index, e.g. 5 when LAST_GENRE_INDEX is 4, so indexes 0
            // to 4 are all counted.
            return PackDataConfig.LAST_GENRE_INDEX + 1;
        }

        @Override
        public CharSequence a(int position) {
            // GENRES is indexed by the same position that c stores as categoryId, so titles and
            // lists line up.
            return PackDataConfig.GENRES[position];
        }

    }

    /**
     * Holds the injected ThumbnailUriBuilder; create inflates a new PackListBinding on each call
     * and leaves the call to bind to the caller.
     */
    public static class Factory {

        public final ThumbnailUriBuilder thumbnailUriBuilder;

        public Factory(ThumbnailUriBuilder thumbnailUriBuilder) {
            this.thumbnailUriBuilder = thumbnailUriBuilder;
        }

        public ChannelPacksScreen create(LayoutInflater inflater,
                                         ViewGroup container,
                                         PacksViewModel packsModel,
                                         PacksScreen.PacksActions listener) {

            PackListBinding binding = PackListBinding.inflate(inflater, container, false);
            return new ChannelPacksScreen(binding, thumbnailUriBuilder, packsModel, listener);
        }

    }

    /**
     * ChannelPacksFragment requires the object in v_2 to implement this; it gives every page the
     * same screen.
     */
    public interface Owner {
        ChannelPacksScreen getChannelPacksScreen();
    }

}
