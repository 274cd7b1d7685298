/*
 * Hosts the app's main screen and ties injected helpers to the activity lifecycle. Back presses go
 * first to registered listeners. Immersive mode is reference-counted, so nested requesters share
 * one fullscreen state together with its overlay and banner. onCreate also starts ads and remote
 * pack resources and runs the rate-prompt schedule. onPause, onResume and onDestroy forward to the
 * ad controller, and onStop halts playback.
 */
package com.brarato.mixdj;

import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.doodlemobile.helper.DoodleAds;
import com.facebook.appevents.s;

import d.d.o;

import app.audio.segment.AdvertisementManager;
import app.audio.segment.BeggarAlarmScheduler;
import app.audio.segment.Conductor;
import app.audio.segment.InteractionTutorial;
import app.audio.segment.RateManager;
import app.pack.RemotePackApi;
import app.core.common.BackPressHandler;
import app.core.common.WindowInsetsHelper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MainActivity extends f.a.a.a_2 implements BackPressHandler {
    @Inject
    public Conductor conductor;
    @Inject
    public BeggarAlarmScheduler beggarAlarmScheduler;
    @Inject
    public AdvertisementManager adsController;
    @Inject
    public RateManager ratingPrompt;
    @Inject
    public InteractionTutorial interactionTutorial;
    @Inject
    public RemotePackApi remotePackApi;

    /**
     * Listeners are asked in the order they were added; the first one to return true consumes the
     * back press.
     */
    public List<BackPressListener> backPressListeners = new ArrayList<>();
    public View overlayView;
    /**
     * Counts outstanding requestImmersiveMode calls. Each releaseImmersiveMode must match an
     * earlier request, so the count reaches zero exactly when the last holder releases.
     */
    public int immersiveRequests = 0;

    @Override
    public void addBackPressListener(BackPressListener listener) {
        backPressListeners.add(listener);
    }

    @Override
    public void removeBackPressListener(BackPressListener listener) {
        backPressListeners.remove(listener);
    }

    public void releaseImmersiveMode() {
        --immersiveRequests;
        // Only the release that brings the count to zero leaves immersive mode. Example: two
        // requests give 2; the first release gives 1 and does nothing; the second gives 0 and
        // clears the flags.
        if (immersiveRequests == 0 && Build.VERSION.SDK_INT >= 21) {
            int uiOptions = getWindow().getDecorView().getSystemUiVisibility();
            // Clears only the two immersive bits, and keeps every other system UI visibility bit
            // as it was.
            uiOptions &= ~(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            getWindow().getDecorView().setSystemUiVisibility(uiOptions);

            overlayView.setVisibility(View.GONE);
            adsController.hideBanner();
        }
    }

    @Override
    public void onBackPressed() {
        for (BackPressListener listener : backPressListeners) {
            if (listener.onBackPressed()) return;
        }
        // Runs only when no listener consumed the back press.
        e_4.a();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A launcher MAIN intent arriving at an activity that is not its task's root means the
        // task already exists. This copy finishes so the existing screen stays in front.
        if (!isTaskRoot()
                && getIntent().hasCategory(Intent.CATEGORY_LAUNCHER)
                && getIntent().getAction() != null
                && getIntent().getAction().equals(Intent.ACTION_MAIN)) {
            finish();
            return;
        }

        setContentView(R.layout.layout001c);

        if (Build.VERSION.SDK_INT >= 15){
            // Any exception from these setup calls is swallowed, so the rest of onCreate still
            // runs.
            try {
                o.d_4 = getString(R.string.str0037);
                o.c(getApplicationContext());
                s.a(this);
            } catch (Exception ignored) {
            }
        }

        WindowInsetsHelper.enableImmersive(this);

        // banners
        AdvertisementManager ads = adsController;
        DoodleAds.onCreate(ads.activity, ads.new DoodleAdsCallbacks());

        remotePackApi.loadResources();

        // Makes the hardware volume keys adjust the music stream while this activity is shown.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        // overlay is view which must be overlayed above all when in immersive mode
        overlayView = findViewById(R.id.id0049);

        WindowInsetsHelper.applyBottomInsets(findViewById(R.id.id005a));

        // rate prompt: skipped on the first start, then shown at most 3 times with growing intervals
        RateManager rate = ratingPrompt;
        // Once "rated" is stored as true, the prompt logic is skipped for good.
        if (!rate.prefs.getBoolean("rated", false)) {
            if (rate.prefs.getBoolean("isFirstTime", true)) {
                rate.prefs.edit().putBoolean("isFirstTime", false).apply();
            } else {
                int showedTimes = rate.getShowedTimes();
                if (showedTimes < 3) {
                    long lastShown = rate.prefs.getLong("LastDialogShowTimestamp", 0L);
                    // The first prompt shows right away on the second start. After that, show n
                    // waits SHOW_INTERVALS[n] ms from the last one. Example: with ShowedTimes 1,
                    // the dialog returns only once lastShown + SHOW_INTERVALS[1] has passed.
                    if (showedTimes == 0 || lastShown + RateManager.SHOW_INTERVALS[showedTimes] < System.currentTimeMillis()) {
                        // The count and timestamp are stored before the dialog opens, so a
                        // dismissed dialog still counts as shown.
                        int nextShowedTimes = rate.getShowedTimes() + 1;
                        rate.prefs.edit().putInt("ShowedTimes", nextShowedTimes).apply();
                        rate.prefs.edit().putLong("LastDialogShowTimestamp", System.currentTimeMillis()).apply();
                        rate.showRateDialog(this);
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        adsController.destroyAds();
        beggarAlarmScheduler.startSchedule();
        // Drops the tutorial handler's pending callbacks so none run after the activity is
        // destroyed.
        interactionTutorial.handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onPause() {
        super.onPause();
        adsController.pauseAds();
    }

    @Override
    public void onResume() {
        super.onResume();
        adsController.resumeAds();
    }

    @Override
    public void onStop() {
        super.onStop();
        // A configuration change such as rotation recreates the activity, so playback is stopped
        // only on a real stop.
        if (!this.isChangingConfigurations()) {
            conductor.stopAllSegments(false);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Immersive flags are applied again each time focus returns while any request is still
        // held.
        if (hasFocus && immersiveRequests > 0) {
            applyImmersiveMode();
        }
    }

    public void requestImmersiveMode() {
        // Only the first request applies the flags; later ones just raise the count.
        if (immersiveRequests == 0) {
            applyImmersiveMode();
        }
        ++immersiveRequests;
    }

    public final void applyImmersiveMode() {
        // Below API 21 nothing here runs, including the overlay and the banner, which matches the
        // version check in releaseImmersiveMode.
        if (Build.VERSION.SDK_INT < 21) return;

        int uiOptions = getWindow().getDecorView().getSystemUiVisibility();
        uiOptions |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        uiOptions |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        getWindow().getDecorView().setSystemUiVisibility(uiOptions);

        overlayView.setVisibility(View.VISIBLE);
        adsController.showBanner();
    }
}
