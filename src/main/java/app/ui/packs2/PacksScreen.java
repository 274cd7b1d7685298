/*
 * Contract shared by ChannelPacksScreen and PacksPresenter: getRoot yields the view and bind wires
 * it. PacksActions is the host that supplies the lifecycle owner and fragment manager and receives
 * user actions.
 */
package app.ui.packs2;

import android.view.View;

import b.m.a.y;
import b.q.n;

public interface PacksScreen {

    View getRoot();

    void bind();

    interface PacksActions {
        n getLifecycleOwner();
        y getFragmentManager2();
        void onSettingsClicked();
        void onPreviewPack(int position);
        void onSelectPack(int position);
        void onCurrentPackClicked();
        void onPersonalClicked();
    }

}
