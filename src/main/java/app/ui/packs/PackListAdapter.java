/*
 * Lists the packs of one channel category, and a PackItemBinder binds each row. setPacks replaces
 * the list and redraws everything, and rows are unbound when recycled. Row clicks turn the row
 * position back into a pack index in the screen's packs model, then select that pack or preview
 * it. The host must be a ChannelPacksFragment, because both click handlers cast it.
 */
package app.ui.packs;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.audio.segment.ThumbnailUriBuilder;
import app.core.common.MusicListManager.StatefulItem;
import app.databinding2.PackBinding;
import app.ui.packs2.ChannelPacksFragment;
import app.ui.packs2.ChannelPacksScreen;
import app.viewmodel.PacksViewModel;

import com.brarato.mixdj.pojos.PackInfo;

import java.util.List;

public class PackListAdapter extends RecyclerView.Adapter<PackListAdapter.PackViewHolder> {

    public final ThumbnailUriBuilder thumbnailUriBuilder;
    public final PackListHost host;
    /**
     * A null list counts as empty, because getItemCount returns 0 for it.
     */
    public List<StatefulItem<PackInfo>> packs;

    public PackListAdapter(ThumbnailUriBuilder thumbnailUriBuilder,
                           PackListHost host) {
        this.thumbnailUriBuilder = thumbnailUriBuilder;
        this.host = host;
    }

    /**
     * This interface declares no methods; the click handlers instead cast the host to
     * ChannelPacksFragment.
     */
    public interface PackListHost {
    }

    class PackViewHolder extends RecyclerView.ViewHolder implements PackItemBinder.ItemActions {

        public final PackItemBinder binder;

        public PackViewHolder(PackBinding binding) {
            super(binding.getRoot());

            this.binder = new PackItemBinder(binding, thumbnailUriBuilder, this);
        }

        @Override
        public void onPrimaryAction() {
            int adapterPosition = getAdapterPosition();
            if (adapterPosition != RecyclerView.NO_POSITION) {
                ChannelPacksFragment host = (ChannelPacksFragment) PackListAdapter.this.host;
                ChannelPacksScreen screen = host.screen;
                // If the screen or its pack groups are not there yet, the click is dropped.
                if (screen != null) {
                    int categoryId = host.categoryId;
                    PacksViewModel.PackGroups groups = screen.packGroupsLive.getValue();
                    if (groups != null) {
                        if (categoryId == 0) {
                            // Category 0 adds a fixed offset of 2, so row 3 becomes pack 5.
                            adapterPosition = adapterPosition + 2;
                        } else {
                            // Other categories look up the table for category minus one, so
                            // category 2, row 4 reads genrePositions[1][4].
                            adapterPosition = groups.genrePositions[categoryId - 1][adapterPosition];
                        }
                        screen.packsModel.selectPack(adapterPosition);
                    }
                }
            }
        }

        @Override
        public void onSecondaryAction() {
            int adapterPosition = getAdapterPosition();
            if (adapterPosition != RecyclerView.NO_POSITION) {
                ChannelPacksFragment host = (ChannelPacksFragment) PackListAdapter.this.host;
                ChannelPacksScreen screen = host.screen;
                if (screen != null) {
                    int categoryId = host.categoryId;
                    PacksViewModel.PackGroups groups = screen.packGroupsLive.getValue();
                    if (groups != null) {
                        if (categoryId == 0) {
                            // Uses the same mapping as onPrimaryAction, but starts a preview
                            // instead of a selection.
                            adapterPosition = adapterPosition + 2;
                        } else {
                            adapterPosition = groups.genrePositions[categoryId - 1][adapterPosition];
                        }
                        screen.packsModel.playPreview(adapterPosition);
                    }
                }
            }
        }
    }

    public void setPacks(List<StatefulItem<PackInfo>> packs) {
        this.packs = packs;
        // Redraws every row, since the adapter cannot tell which rows changed.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(PackViewHolder holder, int position) {
        holder.binder.bind(packs.get(position));
    }

    @Override
    public void onViewRecycled(PackViewHolder holder) {
        // Stops the old item's callback and animation from affecting the reused row.
        holder.binder.unbind();
    }

    @Override
    public int getItemCount() {
        return packs == null ? 0 : packs.size();
    }

    @Override
    public PackViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PackViewHolder(PackBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }
}
