/*
 * Shows packs in a list where row 0 is a snapping pair holding the first two packs, the last row
 * is a filler view, and each row between them shows one pack. getItemViewType picks the layout
 * from the position, onCreateViewHolder builds the matching holder, and bindItem reads the shared
 * packs list that outside code assigns. Clicks are turned into pack indices and passed to the
 * host, which is cast to PacksPresenter.PackCallbacks. Single-pack rows unbind their
 * PackItemBinder when recycled, so the previous item's state callback is removed.
 */
package app.ui.packs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.audio.segment.ThumbnailUriBuilder;
import app.core.common.MusicListManager.ItemState;
import app.core.common.MusicListManager.StatefulItem;
import app.databinding2.PackBinding;
import app.databinding2.SnapPackBinding;
import app.ui.packs2.PacksPresenter;

import com.brarato.mixdj.R;
import com.brarato.mixdj.customviews.SnapScrollView;
import com.brarato.mixdj.pojos.PackInfo;

import java.util.List;

public class MultiPackAdapter extends RecyclerView.Adapter<MultiPackAdapter.BaseViewHolder> {

    public final SnapPackHost host;
    public final ThumbnailUriBuilder thumbnailUriBuilder;
    public List<StatefulItem<PackInfo>> packs;

    @Override
    public void onViewRecycled(BaseViewHolder holder) {
        // Only SinglePackViewHolder does work here; the other holders inherit the empty
        // onRecycled.
        holder.onRecycled();
    }

    // Position 0 shows the first two packs, so later positions are shifted by one.
    public static int toPackIndex(int position) {
        // Row 0 stands for packs 0 and 1 together, so it has no single index and throws. Any other
        // row p maps to p + 1, so row 3 maps to pack 4.
        if (position == 0) {
            throw new RuntimeException("item 0 have multiple list ids");
        }
        return position + 1;
    }

    public static final int[] indicatorDrawables = new int[]{
            R.drawable.draw00cd,
            R.drawable.draw00ce,
            R.drawable.draw00cf
    };

    abstract class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(View itemView) {
            super(itemView);
        }

        public abstract void bindItem(int position);

        public void onRecycled() {
        }

    }

    /**
     * Shows the packs at position and position + 1 side by side in a SnapScrollView. Each page
     * change swaps the left and right image resources.
     */
    public class PairViewHolder extends BaseViewHolder implements SnapScrollView.PageChangeListener {

        public final SnapPackBinding binding;

        public PairViewHolder(SnapPackBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.setListener(this);
            this.binding.snapScrollView.setListener(this);
            // The starting images match the page-0 case of onPageChanged.
            this.binding.leftImage.setImageResource(R.drawable.draw0061);
            this.binding.rightImage.setImageResource(R.drawable.draw0062);
            // The resolver does not depend on the item, so it is set once here and not on every
            // bind.
            this.binding.setUriResolver(thumbnailUriBuilder);
        }

        @Override
        public void onPageChanged(int page) {
            // Page 0 gets one image order, and every other page gets the swapped order.
            if (page == 0) {
                binding.leftImage.setImageResource(R.drawable.draw0061);
                binding.rightImage.setImageResource(R.drawable.draw0062);
            } else {
                binding.leftImage.setImageResource(R.drawable.draw0062);
                binding.rightImage.setImageResource(R.drawable.draw0061);
            }
        }

        @Override
        public void bindItem(int position) {
            // Needs packs to hold at least position + 2 entries; at row 0 that means packs 0 and
            // 1.
            binding.setPacks(new PackInfo[]{packs.get(position).item, packs.get(position + 1).item});
            binding.setPackViewModels(new ItemState[]{packs.get(position).state, packs.get(position + 1).state});
            binding.executePendingBindings();
        }

        /**
         * The offset picks which pack of the pair is meant: from row 0, an offset of 1 selects
         * pack index 1.
         */
        public void onSelectClicked(int offset) {
            int position = getAdapterPosition();
            // NO_POSITION means the holder is no longer tied to a row, so the click is dropped.
            if (position != RecyclerView.NO_POSITION) {
                ((PacksPresenter.PackCallbacks) host).onSelectPack(position + offset);
            }
        }

        public void onPreviewClicked(int offset) {
            int position = getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                ((PacksPresenter.PackCallbacks) host).onPreviewPack(position + offset);
            }
        }
    }

    /**
     * The filler for the last row, with no data to bind.
     */
    private class EmptyViewHolder extends BaseViewHolder {

        public EmptyViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindItem(int position) {
        }
    }

    class SinglePackViewHolder extends BaseViewHolder implements PackItemBinder.ItemActions {

        public final PackItemBinder binder;

        public SinglePackViewHolder(PackBinding binding) {
            super(binding.getRoot());
            this.binder = new PackItemBinder(binding, thumbnailUriBuilder, this);
        }

        @Override
        public void onPrimaryAction() {
            // The row position is turned into a pack index before the host sees it, so row 2
            // selects pack 3.
            int adapterPosition = getAdapterPosition();
            if (adapterPosition != RecyclerView.NO_POSITION) {
                ((PacksPresenter.PackCallbacks) host).onSelectPack(toPackIndex(adapterPosition));
            }
        }

        @Override
        public void onSecondaryAction() {
            int adapterPosition = getAdapterPosition();
            if (adapterPosition != RecyclerView.NO_POSITION) {
                ((PacksPresenter.PackCallbacks) host).onPreviewPack(toPackIndex(adapterPosition));
            }
        }

        @Override
        public void bindItem(int position) {
            // With 5 packs, rows 1 to 3 show packs 2 to 4; row 0 is the pair and row 4 is the
            // filler.
            binder.bind(packs.get(toPackIndex(position)));
        }

        @Override
        public void onRecycled() {
            // Removes the old item's playing callback and stops its animation before the holder is
            // reused.
            binder.unbind();
        }
    }

    public MultiPackAdapter(ThumbnailUriBuilder thumbnailUriBuilder,
                            SnapPackHost host) {
        this.host = host;
        this.thumbnailUriBuilder = thumbnailUriBuilder;
    }

    public interface SnapPackHost {
        void onPreviewPack(int position);

        void onSelectPack(int position);
    }

    @Override
    public int getItemCount() {
        // The count includes the filler row, so 5 packs give 5 rows: one pair row, three single
        // rows and one filler.
        return packs == null ? 0 : packs.size();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.bindItem(position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 0 is a single pack, 1 is the pair and 2 is the filler; any other value throws
        // IllegalArgumentException.
        switch (viewType) {
            case 0:
                return new SinglePackViewHolder(PackBinding.inflate
                        (LayoutInflater.from(parent.getContext()), parent, false));
            case 1:
                return new PairViewHolder(SnapPackBinding.inflate
                        (LayoutInflater.from(parent.getContext()), parent, false));
            case 2:
                View view = LayoutInflater.from(parent.getContext()).inflate
                        (R.layout.layout0052, parent, false);
                return new EmptyViewHolder(view);
            default:
                throw new IllegalArgumentException("unknown viewtype " + viewType);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Row 0 is checked first, so it is always the pair. With 5 packs, row 4 is the filler and
        // rows 1 to 3 are single packs.
        if (position == 0) {
            return 1;
        }
        // A null list counts as size 0, so the filler check compares against -1 and never matches.
        if (position == (packs == null ? 0 : packs.size()) - 1) {
            return 2;
        }
        return 0;
    }

    /**
     * The host is supplied at creation time; the thumbnail URI builder is fixed when the factory is
     * built.
     */
    public static class AdapterFactory {

        public final ThumbnailUriBuilder thumbnailUriBuilder;

        public AdapterFactory(ThumbnailUriBuilder thumbnailUriBuilder) {
            this.thumbnailUriBuilder = thumbnailUriBuilder;
        }

        /**
         * Each call returns a new adapter that shares the factory's builder.
         */
        public MultiPackAdapter create(SnapPackHost host) {
            return new MultiPackAdapter(thumbnailUriBuilder, host);
        }
    }
}
