package app.audio.segment;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import app.cache.repository.TutorialRepository;

import f.a_2;

public class DebugManager {

	public final Context context;
	public final SharedPreferences preferences;
	public final a_2<TutorialRepository> analyticsProvider;
	public final a_2<PackManager> debugSettingsProvider;

	public DebugManager(Application context,
	                    a_2<PackManager> debugSettingsProvider,
	                    a_2<TutorialRepository> analyticsProvider) {
		this.context = context.getApplicationContext();
		this.preferences = context.getSharedPreferences("DebugManager", Context.MODE_PRIVATE);
		this.debugSettingsProvider = debugSettingsProvider;
		this.analyticsProvider = analyticsProvider;
	}

	public boolean updateDebugFlags() {
		return false;
	}

	/**
	 * Always false, whatever updateDebugFlags returns.
	 */
	public boolean isDebugMode() {
		updateDebugFlags();
		return false;
	}

	/**
	 * Always null, so callers must handle a missing tag.
	 */
	public String getDebugTag() {
		updateDebugFlags();
		return null;
	}
}
