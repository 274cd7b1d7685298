/*
 * Binds a list of stateful records to rows, each showing its RecordInfo entry and its state.
 * setRecords swaps the whole list and setSelectedIndex moves the selection, and both rebind every
 * row. On bind, only the row whose position equals selectedIndex shows the view id0183.
 */
package app.ui.packs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.cache.entity.RecordInfo;
import app.core.common.MusicListManager.StatefulItem;
import app.databinding2.RecordItemBinding;

import com.brarato.mixdj.R;

import java.util.List;

/**
 * List of saved recordings. Each row binds its record and play state, and is its own
 * RecordRowHandler, so a click reports the row's position to the controller. Only the selected row
 * shows its action buttons.
 */
public class RecordsAdapter extends RecyclerView.Adapter<RecordsAdapter.RecordRowHandler> {

    public interface RecordController {
        void onLoadMore(boolean refreshDataSet);
    }

    public final RecordController controller;
    /**
     * Null until setRecords; getItemCount returns zero until then.
     */
    public List<StatefulItem<RecordInfo>> records;
    /**
     * -1 stands for no selection. Bound positions start at 0, so -1 never matches a row.
     */
    public int selectedIndex = -1;

    public RecordsAdapter(RecordController controller) {
        this.controller = controller;
    }

    public void setRecords(List<StatefulItem<RecordInfo>> records) {
        // The reference is kept without copying, so later changes to the caller's list show up at
        // the next bind.
        this.records = records;
        notifyDataSetChanged();
    }

    /**
     * A null index selects no row.
     */
    public void setSelectedIndex(Integer index) {
        selectedIndex = index == null ? -1 : index;
        notifyDataSetChanged();
    }

    public class RecordRowHandler extends RecyclerView.ViewHolder {

        public final RecordItemBinding binding;
        /**
         * Lets the binding's handler reach the enclosing adapter, and through it controller and
         * selectedIndex.
         */
        public final RecordsAdapter adapter = RecordsAdapter.this;

        public RecordRowHandler(RecordItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Each row registers itself as the binding's handler once, at creation. Rebinding to
            // another record changes only entry and state.
            binding.setHandler(this);
        }

        public int position() {
            return getAdapterPosition();
        }
    }

    @Override
    public RecordRowHandler onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecordRowHandler(
                RecordItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(RecordRowHandler holder, int position) {
        StatefulItem<RecordInfo> record = records.get(position);
        holder.binding.setEntry(record.item);
        holder.binding.setState(record.state);
        holder.binding.getRoot().findViewById(R.id.id0183)
                .setVisibility(position == selectedIndex ? View.VISIBLE : View.GONE);
        // Applies entry and state now rather than on the next frame, so a recycled row never shows
        // the previous record's values.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return records == null ? 0 : records.size();
    }
}
