/*
 * Shows the list of tutorials in a two-column grid under a toolbar. The view model is obtained in
 * c, its tutorials() list fills a TutorialAdapter after the view is created, and a click on an
 * item is passed to openTutorial. A loading-state event may also trigger an interstitial through
 * AdvertisementManager.
 */
package com.brarato.mixdj.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;


import b.i.h.u;
import b.q.E;

import com.brarato.mixdj.MainActivity;
import com.brarato.mixdj.utils.DisableScrollGridLayoutManager;

import app.mixer.core.adapters.TutorialAdapter;
import app.databinding2.RecyclerToolbarBinding;
import app.audio.segment.AdvertisementManager;
import app.audio.segment.InteractionTutorial;
import app.core.common.WindowInsetsHelper;
import app.viewmodel.TutorialListViewModel;
import app.ui.fragments.NavBaseFragment;

public class TutorialListFragment extends NavBaseFragment
        implements TutorialAdapter.OnTutorialClickListener {

    public E.b_2 viewModelFactory;
    public InteractionTutorial interactionTutorial;

    public AdvertisementManager adManager;

    /**
     * Only valid between view creation and ia, which nulls it along with the adapter.
     */
    public RecyclerToolbarBinding binding;


    public TutorialListViewModel viewModel;

    public TutorialAdapter adapter;

    @Override
    public void c(Bundle savedInstanceState) {
        super.c(savedInstanceState);

        viewModel = a.a.b.b.c_2.a(this, viewModelFactory).a(TutorialListViewModel.class);

        super.observeViewModel(viewModel);

        // After a completion event, an interstitial is shown with no delay only when
        // isPlayTutorialShown() is true.
        viewModel.loadingState().a(this, event -> event.consume(loading -> {
            if (interactionTutorial.isPlayTutorialShown()) {
                adManager.showInterstitialAfterDelay(0);
            }
        }));
    }

    @Override
    public void ia() {
        super.ia();
        binding = null;
        adapter = null;
    }

    @Override
    public void ma() {
        // Immersive mode is requested here and released in na.
        super.ma();
        ((MainActivity) ya()).requestImmersiveMode();
    }

    @Override
    public void na() {
        super.na();
        ((MainActivity) ya()).releaseImmersiveMode();
    }

    @Override
    public void onTutorialClick(int index) {
        viewModel.openTutorial(index);
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = RecyclerToolbarBinding.inflate(
                inflater,
                container,
                false
        );

        return binding.m;
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        WindowInsetsHelper.applyTopInsets(binding.toolbar);
        // Top insets go on the toolbar only, not on the whole view.
        u.D(view);

        binding.toolbar.setNavigationOnClickListener(v -> navController.d());
        // The grid has two columns.
        binding.recyclerView.setLayoutManager(new DisableScrollGridLayoutManager(
                z(),
                2
        ));
        // The fragment itself is the adapter's click listener, so item clicks reach
        // onTutorialClick.
        adapter = new TutorialAdapter(this);
        binding.recyclerView.setAdapter(adapter);

        viewModel.tutorials().a(n(), list -> adapter.setItems(list));
    }
}
