/*
 * Shows the settings screen: a toolbar, share and rate actions, and a hidden debug gesture on the
 * title. It extends c_2 rather than NavBaseFragment, so it looks up its own navigation controller
 * in b and keeps it in controller for the toolbar listener. shareApp and rateApp each log their
 * own Setting event after acting.
 */
package com.brarato.mixdj.views;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.navigation.fragment.NavHostFragment;

import b.u.j_2;

import com.brarato.mixdj.R;

import f.a.a.c_2;

import app.core.common.WindowInsetsHelper;
import app.databinding2.PreferenceBinding;
import app.audio.segment.AbTestManager;
import app.audio.segment.DebugManager;
import app.audio.segment.FlurryManager;
import app.audio.segment.RateManager;

public class PreferenceFragment extends c_2 {

	public DebugManager debugManager;
	public AbTestManager abTestManager;
	public RateManager rateManager;
	public FlurryManager analytics;
	public PreferenceBinding binding;
	public j_2 controller;

	@Override
	public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = PreferenceBinding.inflate(inflater, container, false);
		return binding.m;
	}

	@Override
	public void ia() {
		super.ia();
		// binding is null from here until the view is inflated again, so nothing that reads it may
		// run in that gap.
		binding = null;
	}

	@Override
	public void b(Bundle savedInstanceState) {
		super.b(savedInstanceState);
		// The toolbar listener set in a(view, ...) reads controller, so b must have run by the
		// time the button is clicked.
		controller = NavHostFragment.b(this);
	}

    @Override
	public void a(View view, Bundle savedInstanceState) {
		binding.toolbar.setNavigationOnClickListener(v -> controller.d());
		binding.setFragment(this);
		WindowInsetsHelper.applyBottomInsets(binding.toolbar);
		b.i.h.u.D(view);

		// A long press shows abTestManager's channel label and calls updateDebugFlags. Returning
		// true marks the long press as handled.
		binding.title.setOnLongClickListener(v -> {
			Toast.makeText(Aa(), abTestManager.getChannelLabel(), Toast.LENGTH_SHORT).show();
			debugManager.updateDebugFlags();
			return true;
		});
	}

	public void shareApp() {
		Intent shareIntent = new Intent();
		shareIntent.setAction(Intent.ACTION_SEND);
		// The share text is formatted from str0079 with the package name as its argument, and the
		// chooser title comes from str007a.
		shareIntent.putExtra(Intent.EXTRA_TEXT,
				a(R.string.str0079, z().getPackageName()));
		shareIntent.setType("text/plain");
		a(Intent.createChooser(shareIntent, d(R.string.str007a)));
		analytics.logEvent("Setting", "Share");
	}

	public void rateApp() {
		rateManager.showRateDialog(ya());
		analytics.logEvent("Setting", "Rate");
	}
}
