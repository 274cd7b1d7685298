/*
 * Shows recent packs and wires them to a RecentPacksViewModel. c builds the view model from
 * viewModelFactory and subscribes to pack-opened events. a(View, Bundle) creates the adapter,
 * attaches a span lookup that reads this fragment's adapter field, and pushes each new pack list
 * into the adapter. ia drops both view references again, and ka and la destroy and create the view
 * model's player.
 */
package app.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.q.E;

import app.ui.packs.LocalPackAdapter;
import app.audio.segment.FlurryManager;
import app.viewmodel.RecentPacksViewModel;

/**
 * Grid of pack items whose span sizes come from RecentPacksSpanSizeLookup. It also takes the
 * shared handling from NavBaseFragment.
 */
public class RecentPacksFragment extends NavBaseFragment implements LocalPackAdapter.LocalPackHost {

    public E.b_2 viewModelFactory;
    public FlurryManager analytics;
    public LocalPackAdapter.LocalPackAdapterFactory adapterFactory;

    public RecentPacksViewModel viewModel;
    public RecyclerView recyclerView;
    public LocalPackAdapter adapter;

    @Override public void c(Bundle savedInstanceState) {
        super.c(savedInstanceState);

        // viewModelFactory must be set before this runs. Because the view model is created here,
        // a(View, Bundle), ka, la and onRefresh all depend on c having run first.
        viewModel = a.a.b.b.c_2.a(this, viewModelFactory).a(RecentPacksViewModel.class);
        // Base observers are attached first. Every event on the pack-opened stream goes to the
        // same fixed action, whatever its payload.
        super.observeViewModel(viewModel);
        viewModel.getPackOpened().a(this, packOpened -> packOpened.consume(opened ->
                navigateTo(new b.u.a_2(com.brarato.mixdj.R.id.id003e))));
    }

    @Override public void ia() {
        super.ia();
        // The span lookup reads adapter through this fragment, so it must not be asked for spans
        // after this reset until a(View, Bundle) builds a new adapter.
        recyclerView = null;
        adapter = null;
    }

    @Override public View a(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {
        // The false argument leaves attaching the inflated view to container up to the caller.
        return inflater.inflate(com.brarato.mixdj.R.layout.layout0042, container, false);
    }

    @Override public void a(View view, Bundle savedInstanceState) {
        recyclerView = view.findViewById(com.brarato.mixdj.R.id.id00e2);

        // This is set before the span lookup is attached, because the lookup reads this field on
        // every span query.
        adapter = adapterFactory.create(this);

        // With two columns and spans of 1 or 2, a wide item fills a row alone. Two narrow items
        // share a row.
        GridLayoutManager layoutManager = new GridLayoutManager(z(), 2);
        layoutManager.a(new RecentPacksSpanSizeLookup(this));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // Each update replaces the adapter's whole list rather than merging into it.
        viewModel.getPackItems().a(n(), packs -> {
            adapter.packs = packs;
            adapter.a_5.a();
        });
    }

    @Override public void ka() {
        super.ka();
        viewModel.destroyPlayer();
    }

    @Override public void la() {
        super.la();
        viewModel.createPlayer();
    }

    /**
     * Playback is stopped only when the data set itself was refreshed.
     */
    @Override public void onRefresh(boolean refreshDataSet) {
        if (refreshDataSet) {
            viewModel.stopPlayback();
        }
    }
}
