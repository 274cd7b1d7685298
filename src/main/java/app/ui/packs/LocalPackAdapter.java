/*
 * Shows recent local packs as one list that mixes section header rows with pack rows.
 * getItemViewType turns each item's type ordinal into a view type, onCreateViewHolder builds the
 * matching holder, and both onBindViewHolder overloads hand the position to that holder. Holders
 * read from the shared packs list, which outside code assigns directly; nothing here calls a
 * notify method after it changes.
 */
package app.ui.packs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.audio.segment.ThumbnailUriBuilder;
import app.core.common.MusicListManager.StatefulItem;
import app.databinding2.LocalPackItemBinding;
import app.viewmodel.RecentPacksViewModel.PackItem;

import com.brarato.mixdj.R;
import com.brarato.mixdj.pojos.LocalPackInfo;

import java.util.List;

public class LocalPackAdapter extends RecyclerView.Adapter<LocalPackAdapter.LocalBaseViewHolder> {

    public final LocalPackHost host;
    public final ThumbnailUriBuilder thumbnailUriBuilder;
    /**
     * A null list counts as empty, because getItemCount returns 0 for it.
     */
    public List<StatefulItem<PackItem>> packs;

    /**
     * Common base so both bind overloads can call either holder kind without knowing which one it
     * is.
     */
    abstract class LocalBaseViewHolder extends RecyclerView.ViewHolder {

        public LocalBaseViewHolder(View itemView) {
            super(itemView);
        }

        public abstract void bindItem(int position);

        public abstract void bindPayloads(int position, List<Object> payloads);

    }

    public class LocalPackItemViewHolder extends LocalBaseViewHolder {

        public final LocalPackItemBinding binding;
        /**
         * Gives anything that holds this view holder a direct reference to the enclosing adapter.
         */
        public final LocalPackAdapter adapter = LocalPackAdapter.this;

        public LocalPackItemViewHolder(LocalPackItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The binding's listener variable is this holder, so the layout's handlers reach it.
            this.binding.setListener(this);
        }

        @Override
        public void bindItem(int position) {
            StatefulItem<PackItem> item = packs.get(position);
            LocalPackInfo info = item.item.info;
            binding.setLocalPack(info);
            binding.setPackViewModel(item.state);
            binding.setUriResolver(thumbnailUriBuilder);
            // Applies the new values now rather than on the next frame, so the row shows correct
            // contents when RecyclerView measures it.
            binding.executePendingBindings();
        }

        @Override
        public void bindPayloads(int position, List<Object> payloads) {
            // Only a full bind, with an empty payload list, rebinds the row; a partial update that
            // carries payloads changes nothing here.
            if (payloads.isEmpty()) {
                StatefulItem<PackItem> item = packs.get(position);
                LocalPackInfo info = item.item.info;
                binding.setLocalPack(info);
                binding.setPackViewModel(item.state);
                binding.setUriResolver(thumbnailUriBuilder);
                binding.executePendingBindings();
            }
        }
    }

    class HeaderViewHolder extends LocalBaseViewHolder {

        public final TextView label;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            label = (TextView) itemView;
        }

        @Override
        public void bindItem(int position) {
            label.setText(packs.get(position).item.title);
        }

        @Override
        public void bindPayloads(int position, List<Object> payloads) {
            if (payloads.isEmpty()) {
                label.setText(packs.get(position).item.title);
            }
        }
    }

    public LocalPackAdapter(ThumbnailUriBuilder thumbnailUriBuilder,
                            LocalPackHost host) {
        this.thumbnailUriBuilder = thumbnailUriBuilder;
        this.host = host;
    }

    /**
     * Overriding this overload sends every bind here instead of to the two-argument version, so
     * full binds arrive as an empty payload list.
     */
    @Override
    public void onBindViewHolder(LocalBaseViewHolder holder, int position, List<Object> payloads) {
        holder.bindPayloads(position, payloads);
    }

    @Override
    public void onBindViewHolder(LocalBaseViewHolder holder, int position) {
        holder.bindItem(position);
    }

    @Override
    public int getItemCount() {
        return packs == null ? 0 : packs.size();
    }

    @Override
    public LocalBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only view types 1 and 2 come from getItemViewType; any other value throws
        // AssertionError.
        switch (viewType) {
            case 1:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout0069, parent, false);
                return new HeaderViewHolder(view);
            case 2:
                return new LocalPackItemViewHolder(
                        LocalPackItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
        throw new AssertionError();
    }

    @Override
    public int getItemViewType(int position) {
        // An item whose type ordinal is 0 gets view type 1, a HeaderViewHolder; ordinal 1 gets
        // view type 2, a pack row; any other ordinal throws.
        switch (packs.get(position).item.type.ordinal()) {
            case 0:
                return 1;
            case 1:
                return 2;
        }
        throw new AssertionError();
    }

    public interface LocalPackHost {
        void onRefresh(boolean refreshDataSet);
    }

    /**
     * The host is supplied at creation time; the thumbnail URI builder is fixed when the factory is
     * built.
     */
    public static class LocalPackAdapterFactory {

        public final ThumbnailUriBuilder thumbnailUriBuilder;

        public LocalPackAdapterFactory(ThumbnailUriBuilder thumbnailUriBuilder) {
            this.thumbnailUriBuilder = thumbnailUriBuilder;
        }

        /**
         * Each call returns a new adapter, and all of them share the factory's builder.
         */
        public LocalPackAdapter create(LocalPackHost host) {
            return new LocalPackAdapter(thumbnailUriBuilder, host);
        }
    }
}
