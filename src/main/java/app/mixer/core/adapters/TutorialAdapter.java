/*
 * Feeds a RecyclerView from a list of TutorialInfo. setItems replaces the list and redraws
 * everything, onCreateViewHolder inflates a TutorialBinding for each row, and onBindViewHolder
 * passes the item at that position to the holder's bindItem. Clicks go from each row's root view
 * to the listener supplied at construction.
 */
package app.mixer.core.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.TutorialBinding;

import com.brarato.mixdj.pojos.Page;
import com.brarato.mixdj.pojos.TutorialInfo;

import java.util.List;

/**
 * Grid of tutorials. Each row binds one TutorialInfo, marks the lesson's pads on the grid of its
 * page (A left, B right), and reports a tap with the row's position.
 */
public class TutorialAdapter extends RecyclerView.Adapter<TutorialAdapter.TutorialViewHolder> {

    public interface OnTutorialClickListener {
        void onTutorialClick(int index);
    }

    public final OnTutorialClickListener listener;
    /**
     * Null until setItems; getItemCount returns zero until then.
     */
    public List<TutorialInfo> items;

    public TutorialAdapter(OnTutorialClickListener listener) {
        this.listener = listener;
    }

    public void setItems(List<TutorialInfo> items) {
        this.items = items;
        // Redraws every row without diffing. Passing null empties the list, since getItemCount
        // then returns zero.
        notifyDataSetChanged();
    }

    public class TutorialViewHolder extends RecyclerView.ViewHolder {

        public final TutorialBinding binding;

        public TutorialViewHolder(TutorialBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The position is read when the tap happens, not when the row was bound, so it follows
            // moved rows. It can be RecyclerView.NO_POSITION (-1) while the row is being removed.
            binding.getRoot().setOnClickListener(v -> listener.onTutorialClick(getAdapterPosition()));
        }

        public void bindItem(TutorialInfo info) {
            binding.setTutorial(info);
            // Every key from getKey must lie in 0..11, or the array access throws
            // ArrayIndexOutOfBoundsException. Duplicate keys just set the same slot again.
            // Example: keys {0, 5} on page A light pads 0 and 5 on the left grid, while the right
            // grid gets twelve false values.
            boolean[] pads = new boolean[12];
            for (int key : info.getKey()) {
                pads[key] = true;
            }
            // Any page other than A, including null, sends the marked pads to the right grid and
            // leaves the left grid all false.
            binding.padsLeft.setData(info.getPage() == Page.A ? pads : new boolean[12]);
            binding.padsRight.setData(info.getPage() == Page.A ? new boolean[12] : pads);
            binding.padsLeft.setLocked(info.isLocked());
            binding.padsRight.setLocked(info.isLocked());
            // Applies the pending binding changes at once, so the row shows this item's data
            // before it is laid out.
            binding.executePendingBindings();
        }
    }

    @Override
    public TutorialViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TutorialViewHolder(
                TutorialBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(TutorialViewHolder holder, int position) {
        // Needs items to be set. getItemCount returns zero while items is null, so no row is bound
        // before setItems.
        holder.bindItem(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
