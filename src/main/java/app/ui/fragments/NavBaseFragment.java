/*
 * Gives fragments a shared way to react to an AppViewModel. observeViewModel shows messages as
 * toasts, forwards navigation requests to navigateTo and passes ad events to the advertisement
 * manager. Message and navigation values are both cleared after they are handled.
 */
package app.ui.fragments;

import android.os.Bundle;
import android.widget.Toast;

import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;

import b.u.j_2;

import app.audio.segment.AdvertisementManager;
import app.viewmodel.AppViewModel;

public abstract class NavBaseFragment extends f.a.a.c_2 {

    /**
     * This is read whenever an event arrives, so it must be set before observeViewModel's events
     * fire.
     */
    public AdvertisementManager advertisementManager;

    public j_2 navController;

    public void observeViewModel(AppViewModel viewModel) {
        viewModel.getMessage().a(this, message -> {
            if (message != null) {
                Toast.makeText(z(), message, Toast.LENGTH_SHORT).show();
                viewModel.clearMessage();
            }
        });
        viewModel.getNavigation().a(this, directions -> {
            if (directions != null) {
                navigateTo(directions);
                viewModel.clearNavigation();
            }
        });
        viewModel.getEvents().a(this, event -> event.consume(await ->
                advertisementManager.showInterstitialAfterDelay(await)));
    }

    @Override public void b(Bundle savedInstanceState) {
        super.b(savedInstanceState);
        // navigateTo reads this controller, so b must have run before any navigation.
        navController = NavHostFragment.b(this);
    }

    public void navigateTo(NavDirections directions) {
        // Only navigate when the current graph knows the requested action
        if (navController.b() != null && navController.b().c(directions.b()) != null) {
            navController.a(directions);
        }
    }
}
