package com.brarato.mixdj.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.fragment.NavHostFragment;

import b.i.h.u;
import b.q.E;
import b.u.j_2;

import com.brarato.mixdj.MainActivity;
import com.brarato.mixdj.utils.DisableScrollGridLayoutManager;

import app.mixer.core.adapters.TutorialAdapter;
import app.mixer.core.databinding.FragmentTutorialListBinding;
import app.mixer.core.managers.PromptManager;
import app.audio.segment.TutorialManager;
import app.mixer.core.utils.ViewUtils;
import app.viewmodel.TutorialListViewModel;
import app.mixer.core.ui.BaseFragment;

/**
 * Lists the tutorials in a two-column grid, and each tap is passed to the view model by index.
 */
public class TutorialListFragment extends BaseFragment
        implements TutorialAdapter.OnTutorialClickListener {

    public E.b_2 viewModelFactory;
    public TutorialManager tutorialManager;

    public PromptManager promptManager;

    public FragmentTutorialListBinding binding;

    public j_2 navController;

    public TutorialListViewModel viewModel;

    public TutorialAdapter adapter;

    @Override
    public void c(Bundle savedInstanceState) {
        super.c(savedInstanceState);

        viewModel = a.a.b.b.c_2.a(this, viewModelFactory).a(TutorialListViewModel.class);

        super.registerViewModel(viewModel);

        // After a completion event, prompt 0 is shown only when isTutorialShown() is true.
        viewModel.getCompletedEvent().a(this, event -> event.handle(loading -> {
            if (tutorialManager.isTutorialShown()) {
                promptManager.show(0);
            }
        }));
    }

    @Override
    public void ia() {
        super.ia();
        // Both hold view-bound objects and are dropped with the view.
        binding = null;
        adapter = null;
    }

    @Override
    public void ma() {
        // The tutorial mode entered here is exited in na(), so the pair must stay matched.
        super.ma();
        ((MainActivity) ya()).enterTutorialMode();
    }

    @Override
    public void na() {
        super.na();
        ((MainActivity) ya()).exitTutorialMode();
    }

    @Override
    public void onTutorialClick(int index) {
        viewModel.onTutorialClicked(index);
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentTutorialListBinding.inflate(
                inflater,
                container,
                false
        );

        return binding.m;
    }

    @Override
    public void b(Bundle savedInstanceState) {
        super.b(savedInstanceState);

        X = NavHostFragment.b(this);
        navController = NavHostFragment.b(this);
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        ViewUtils.applyInsets(binding.toolbar);
        u.D(view);

        binding.toolbar.setNavigationOnClickListener(v -> navController.d());
        // Two columns.
        binding.recyclerView.setLayoutManager(new DisableScrollGridLayoutManager(
                z(),
                2
        ));
        adapter = new TutorialAdapter(this);
        binding.recyclerView.setAdapter(adapter);

        // Each new list replaces the adapter's items.
        viewModel.getTutorials().a(n(), list -> adapter.setItems(list));
    }
}
