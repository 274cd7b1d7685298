/*
 * Sends every click to the secondary action. PackItemBinder puts it on the row's root view, so
 * tapping a row previews the pack in both adapters that use the binder.
 */
package app.ui.packs;

import android.view.View;

public final class NextClickListener implements View.OnClickListener {

    private final PackItemBinder.ItemActions actions;

    public NextClickListener(PackItemBinder.ItemActions actions) {
        this.actions = actions;
    }

    @Override
    public final void onClick(View v) {
        actions.onSecondaryAction();
    }
}
