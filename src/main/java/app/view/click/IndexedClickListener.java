/*
 * Turns a plain click into a call that carries a fixed index, so one Callback can tell which of
 * several views was clicked; the index is set at construction and never changes.
 */
package app.view.click;

import android.view.View;

public final class IndexedClickListener implements View.OnClickListener {

    public interface Callback {
        void onIndexedClick(int index, View view);
    }

    public final Callback callback;
    public final int index;

    public IndexedClickListener(Callback callback, int index) {
        this.callback = callback;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        callback.onIndexedClick(index, v);
    }

}
