/*
 * Builds the main packs screen on a BaseMixBinding. bind sets up a two-column grid whose adapter
 * comes from the injected AdapterFactory, wires the header icons to PacksActions, and keeps the
 * adapter's packs in step with the view model's pack list. Item view types drive the layout:
 * PackSpanSizeLookup widens types 1 and 2, and LeftOffsetDecoration shifts type 1 left. Preview
 * and select events from the adapter pass through PackCallbacks to the same listener.
 */
package app.ui.packs2;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarato.mixdj.R;

import app.databinding2.BaseMixBinding;
import app.ui.packs.MultiPackAdapter;
import app.viewmodel.PacksViewModel;

public class PacksPresenter implements PacksScreen {

    public final Context context;
    public final BaseMixBinding binding;
    public final PacksScreen.PacksActions listener;
    public final PacksViewModel viewModel;
    public final MultiPackAdapter.AdapterFactory adapterFactory;
    public MultiPackAdapter adapter;

    public PacksPresenter(BaseMixBinding binding,
                          PacksViewModel viewModel,
                          PacksScreen.PacksActions listener,
                          MultiPackAdapter.AdapterFactory adapterFactory) {
        this.binding = binding;
        this.listener = listener;
        this.viewModel = viewModel;
        this.adapterFactory = adapterFactory;
        // binding.m is the view getRoot returns; its context serves the layout manager, the
        // decoration's dimension and the progress drawable.
        this.context = binding.m.getContext();
    }

    @Override
    public void bind() {
        binding.setViewModel(viewModel);
        binding.a(listener.getLifecycleOwner());

        RecyclerView list = binding.listView;
        // Assigned before the PackSpanSizeLookup is created, since the lookup reads this field on
        // every span query.
        adapter = adapterFactory.create(new PackCallbacks());
        list.setAdapter(adapter);
        GridLayoutManager mLayoutManager = new GridLayoutManager(context, 2);
        mLayoutManager.setSpanSizeLookup(new PackSpanSizeLookup(this));
        // Gives a negative left offset to view type 1 only; other items keep zero offsets.
        list.addItemDecoration(new LeftOffsetDecoration());
        list.setLayoutManager(mLayoutManager);

        // nextIcon maps to onSettingsClicked and prevIcon to onPersonalClicked.
        binding.nextIcon.setOnClickListener(v-> listener.onSettingsClicked());
        binding.prevIcon.setOnClickListener(v-> listener.onPersonalClicked());

        // current pack
        binding.contentLayout.setOnClickListener(v-> listener.onCurrentPackClicked());

        // Each result replaces the adapter's whole packs list and redraws every item; no diffing
        // is done.
        viewModel.getPackList().a(listener.getLifecycleOwner(), result-> {
            adapter.packs = result.items;
            adapter.notifyDataSetChanged();
        });

        // The drawable from draw005d replaces the progress bar's indeterminate drawable.
        Drawable drawable = b.b.b.a.a_2.c(context, R.drawable.draw005d);
        binding.progressBar.setIndeterminateDrawable(drawable);
    }

    @Override
    public View getRoot() {
        return binding.m;
    }

    class LeftOffsetDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
            if (holder.getItemViewType() == 1)
                outRect.left = -context.getResources().getDimensionPixelOffset(R.dimen.dimen0091);
        }
    }

    /**
     * Passes adapter events to the listener unchanged, keeping positions exactly as the adapter
     * reports them.
     */
    public class PackCallbacks implements MultiPackAdapter.SnapPackHost {

        @Override
        public void onPreviewPack(int position) {
            listener.onPreviewPack(position);
        }

        /**
         * A selection reported by the adapter reaches the host for that position.
         */
        @Override
        public void onSelectPack(int position) {
            listener.onSelectPack(position);
        }

    }

    /**
     * create inflates a new BaseMixBinding on each call; the caller must still call bind on the
     * result.
     */
    public static class Factory {

        public final MultiPackAdapter.AdapterFactory adapterFactory;

        public Factory(MultiPackAdapter.AdapterFactory adapterFactory) {
            this.adapterFactory = adapterFactory;
        }

        public PacksPresenter create( LayoutInflater inflater,
                                      ViewGroup container,
                                      PacksViewModel viewModel,
                                      PacksScreen.PacksActions listener) {
            BaseMixBinding binding = BaseMixBinding.inflate(inflater, container, false);
            return new PacksPresenter(binding, viewModel, listener, adapterFactory);

        }

    }

}
