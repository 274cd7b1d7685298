/*
 * Debug settings screen that edits two preference entries, a debug flag and a server address,
 * through the injected DebugManager's preferences, and offers a button that saves progress for
 * every tutorial of the current pack and then shows a toast. The binding is created in
 * onCreateView and used in onViewCreated. The NavController is set only in onActivityCreated,
 * which runs after onViewCreated, so the toolbar listener reads the field at click time instead of
 * capturing it.
 */
package com.brarato.mixdj.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.brarato.mixdj.pojos.TutorialFileInfo;

import app.audio.segment.DebugManager;
import app.audio.segment.PackManager;
import app.cache.repository.TutorialRepository;
import app.databinding2.SettingsBinding;
import app.ui.fragments.DebugTextWatcher;

import dagger.android.support.DaggerFragment;

import javax.inject.Inject;

public class DebugFragment extends DaggerFragment {

    public SettingsBinding binding;

    public NavController navController;

    @Inject
    public DebugManager debugHelper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SettingsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        navController = NavHostFragment.findNavController(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        binding.toolbar.setNavigationOnClickListener(v -> navController.d());
        binding.nameInput.addTextChangedListener(new DebugTextWatcher(this));
        // Writes both keys in one editor; apply updates the in-memory preferences at once and
        // stores them to disk in the background. The address is saved exactly as typed, including
        // empty text.
        binding.saveButton.setOnClickListener(v -> {
            boolean enabled = binding.toggle.isChecked();
            String address = binding.nameInput.getText().toString();
            debugHelper.preferences.edit()
                    .putBoolean("debugEnabled", enabled)
                    .putString("serverAddress", address)
                    .apply();
        });
        binding.completeTutorialsButton.setOnClickListener(v -> {
            PackManager packManager = debugHelper.packManagerProvider.get();
            TutorialRepository repository = debugHelper.tutorialRepositoryProvider.get();
            // Records one star for every tutorial of the current pack.
            for (TutorialFileInfo info : repository.tutorialFileSource.loadTutorials(packManager.currentPack.b()).b()) {
                // grades[0] is passed as the score, so each tutorial needs at least one grade; an
                // empty grades array throws here and ends the loop before the toast.
                repository.saveTutorialProgress(info.getIndex(), info.getName(), info.getGrades()[0], 1).b();
            }
            Toast.makeText(debugHelper.context, "DONE", Toast.LENGTH_SHORT).show();
        });
        // The form starts out with the stored flag and address.
        debugHelper.isDebugMode();
        binding.toggle.setChecked(debugHelper.preferences.getBoolean("debugEnabled", false));
        debugHelper.getDebugTag();
        // With no stored address the default is null, which setText shows as empty text.
        binding.nameInput.setText(debugHelper.preferences.getString("serverAddress", null));
    }
}
