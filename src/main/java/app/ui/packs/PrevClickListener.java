/*
 * Sends every click to the primary action. PackItemBinder puts it on the row's divider, so tapping
 * the divider selects the pack.
 */
package app.ui.packs;

import android.view.View;

public final class PrevClickListener implements View.OnClickListener {

    private final PackItemBinder.ItemActions actions;

    public PrevClickListener(PackItemBinder.ItemActions actions) {
        this.actions = actions;
    }

    @Override
    public final void onClick(View v) {
        actions.onPrimaryAction();
    }
}
