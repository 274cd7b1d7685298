/*
 * Reports each event by calling d_2.a with a one-entry map from key to value. This happens under
 * "DrumPad_Click" on every call, and once more under "DrumPad_User" only the first time a key and
 * value pair is seen, for as long as its flag stays in the "Flurry" preferences. The tutorial and
 * score helpers only build a key and a value and pass them to logEvent.
 */
package app.audio.segment;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import d.e.a.d_2;

import app.core.common.Logger;

import java.util.Collections;
import java.util.Map;

public class FlurryManager {
	public static final int[] scoreLevelIds;

	static {
		scoreLevelIds = new int[]{6, 7};
	}

	public final Application application;
	public final SharedPreferences preferences;
	public final AbTestManager abTestManager;

	public FlurryManager(Application application, AbTestManager abTestManager) {
		this.application = application;
		this.preferences = application.getApplicationContext()
		                              .getSharedPreferences("Flurry", Context.MODE_PRIVATE);
		this.abTestManager = abTestManager;
	}

	public final void logEvent(String key, String value) {
		Logger.debug("FlurryManager", "Event " + key + ": " + value);
		Map<String, String> map = Collections.singletonMap(key, value);
		d_2.a("DrumPad_Click", map);

		// note: we only track the first time a event parameter is used
		key = key + value;
		if(!preferences.getBoolean(key, false)) {
			preferences.edit().putBoolean(key, true).apply();
			d_2.a("DrumPad_User", map);
		}
	}

	public void logTutorialEvent(String eventKey, int level) {
		logEvent("Tutorial_" + eventKey, String.valueOf(level));
	}

	public void logTutorialStart(String eventKey, int level) {
		logEvent("TutorialStart_" + eventKey, String.valueOf(level));
	}

	public void logTutorialEnter(String eventKey, int level) {
		logEvent("TutorialEnter_" + eventKey, String.valueOf(level));
	}

	public void logSpecialScore(int level, int points) {
		String value = "_";
		// Buckets points in tens: 0 or less gives "0", 1 to 10 gives "1-10", 37 gives "31-40", and
		// anything above 100 keeps "_".
		for(int limit = 0; limit <= 100; limit += 10) {
			if(points <= limit) {
				if(limit == 0) {
					value = String.valueOf(limit);
				} else {
					value = (limit - 9) + "-" + limit;
				}
				break;
			}
		}
		logEvent("SpecialScore_" + level, value);
	}
}
