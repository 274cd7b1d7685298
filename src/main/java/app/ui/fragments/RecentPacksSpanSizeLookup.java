/*
 * Maps each grid position to a column span, based on the type of the pack at that position in the
 * owner fragment's adapter.
 */
package app.ui.fragments;

import androidx.recyclerview.widget.GridLayoutManager;

import app.ui.packs.LocalPackAdapter;
import app.viewmodel.RecentPacksViewModel;

public class RecentPacksSpanSizeLookup extends GridLayoutManager.c_2 {

    public final RecentPacksFragment owner;

    public RecentPacksSpanSizeLookup(RecentPacksFragment owner) {
        this.owner = owner;
    }

    /**
     * Gives the span for a position in the two-column grid. Ordinal 0 takes both columns and
     * ordinal 1 takes one. Any other ordinal throws AssertionError, so a new item type needs a
     * case here.
     */
    @Override public int a(int position) {
        // The adapter is read on every call rather than stored, so the lookup always sees the
        // current list. The owner's adapter must be non-null, and position must be within its
        // packs.
        LocalPackAdapter adapter = owner.adapter;
        RecentPacksViewModel.PackItem pack = adapter.packs.get(position).item;
        int viewType;
        switch (pack.type.ordinal()) {
            case 0:
                viewType = 1;
                break;
            case 1:
                viewType = 2;
                break;
            default:
                throw new AssertionError();
        }
        // Items of the first type take both grid columns
        return viewType == 1 ? 2 : 1;
    }
}
