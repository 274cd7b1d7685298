/*
 * Sizes the cells of PacksPresenter's two-column grid by asking the presenter's adapter for each
 * position's view type.
 */
package app.ui.packs2;

import androidx.recyclerview.widget.GridLayoutManager;

public class PackSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public final PacksPresenter host;

    public PackSpanSizeLookup(PacksPresenter presenter) {
        super();
        this.host = presenter;
    }

    // view types 1 and 2 take the whole row
    @Override
    public int getSpanSize(int position) {
        // Reads host.adapter on every call, so PacksPresenter.bind must assign the adapter first;
        // all other types return 1, which lets two items share a row.
        return (host.adapter.getItemViewType(position) == 1 ||
                host.adapter.getItemViewType(position) == 2) ? 2 : 1;
    }

}
