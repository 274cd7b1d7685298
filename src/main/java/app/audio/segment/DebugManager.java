/*
 * Keeps the application context, a "DebugManager" preferences store and the PackManager and
 * TutorialRepository providers, yet every query returns a fixed answer: updateDebugFlags and
 * isDebugMode return false, and getDebugTag returns null.
 */
package app.audio.segment;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import app.cache.repository.TutorialRepository;

import f.a_2;

public class DebugManager {

	public final Context context;
	public final SharedPreferences preferences;
	public final a_2<TutorialRepository> tutorialRepositoryProvider;
	public final a_2<PackManager> packManagerProvider;

	public DebugManager(Application context,
	                    a_2<PackManager> packManagerProvider,
	                    a_2<TutorialRepository> tutorialRepositoryProvider) {
		this.context = context.getApplicationContext();
		this.preferences = context.getSharedPreferences("DebugManager", Context.MODE_PRIVATE);
		this.packManagerProvider = packManagerProvider;
		this.tutorialRepositoryProvider = tutorialRepositoryProvider;
	}

	public boolean updateDebugFlags() {
		return false;
	}

	public boolean isDebugMode() {
		// The result of updateDebugFlags is ignored, and false is returned regardless.
		updateDebugFlags();
		return false;
	}

	public String getDebugTag() {
		updateDebugFlags();
		return null;
	}
}
