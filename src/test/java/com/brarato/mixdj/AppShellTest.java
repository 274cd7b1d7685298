/*
 * Robolectric tests drive MainActivity and CosmosApplication through start-up, pack loading, the
 * channel draw, the rating prompt, immersive mode, interstitials, back handling and lifecycle
 * effects on pads, recording and previews. TestHost serves once for the class, then starts
 * activities and settles pending work. Helpers reach into the running application's pack manager,
 * database and navigation host to read state. Several tests depend on call order: the app's own
 * asynchronous load of the last pack must finish before a test overwrites preferences, and an
 * activity must be started before its screen is read.
 */
package com.brarato.mixdj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.brarato.mixdj.models.AppDatabase;
import com.brarato.mixdj.views.MainFragment;
import com.brarato.mixdj.views.PacksFragment;
import com.doodlemobile.helper.DoodleAds;

import app.audio.segment.AbTestManager;
import app.audio.segment.Conductor;
import app.core.common.BackPressHandler;
import app.core.common.MusicListManager;
import app.core.common.MusicPlayer;
import app.databinding2.MainFragmentBindingImpl;
import app.recording.Recorder;
import app.ui.fragments.PadFragment;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** Start-up and the app shell. */
@RunWith(RobolectricTestRunner.class)
public class AppShellTest {
    /**
     * Pack name the upgrade test plants as an old install's last pack; its directory, rows and
     * lastPack preference are all expected to be gone afterwards.
     */
    private static final String OLD_PACK = "you're_not_alone";

    @BeforeClass
    public static void serve() throws Exception {
        // Runs once before any test in the class, so every test shares what TestHost.serve sets
        // up.
        TestHost.serve();
    }

    /** A process whose stored last pack is not installed. */
    public static class BrokenLastPackApp extends CosmosApplication {
        @Override
        public void onCreate() {
            // commit rather than apply, so the value is written synchronously before
            // super.onCreate reads the same preferences.
            getSharedPreferences("PackManager", 0).edit().putString("lastPack", "house").commit();
            super.onCreate();
        }
    }

    private static CosmosApplication app() {
        // The cast holds for both the default application and BrokenLastPackApp, since the latter
        // extends CosmosApplication.
        return (CosmosApplication) RuntimeEnvironment.getApplication();
    }

    private static AppDatabase database() {
        // The same database instance the application writes to, so rows written by tests and by
        // app code are visible to each other.
        return app().flurryManager.abTestManager.database;
    }

    private static int count(String sql, String arg) {
        // Built with one argument for the single placeholder in every query used here.
        b.w.u query = b.w.u.a(sql, 1);
        query.a(1, arg);
        // Reads the first column of the first row; callers pass COUNT(*) queries, which always
        // yield exactly one row. try-with-resources closes the cursor.
        try (Cursor cursor = database().query(query)) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }

    /**
     * nav_host is looked up twice: the activity-level fragment, then its child fragment manager,
     * which holds the current destination.
     */
    private static Fragment screen(Activity activity) {
        return activity.getFragmentManager().findFragmentById(R.id.nav_host)
                .getChildFragmentManager().findFragmentById(R.id.nav_host);
    }

    private static View packIcon(Activity activity) {
        // The casts assume the current destination is MainFragment; on any other screen this
        // throws ClassCastException.
        return ((MainFragmentBindingImpl) ((MainFragment) screen(activity)).binding).iconView;
    }

    private static void idle(long seconds) {
        // Advances the main looper's clock and runs every task due in that window, which is how
        // time-based throttles such as the 30 s interstitial gap are crossed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** The default pack loads, the SDKs start, the first visit jumps to the pads. */
    @Test
    public void startLoadsLastPackStartsSdksAndShowsPadScreen() {
        MainActivity activity = TestHost.start().get();
        CosmosApplication app = app();
        // The default pack is both loaded and stored as lastPack.
        assertEquals("dubstep_never_stop", app.packManager.prefs.getString("lastPack", null));
        assertEquals("dubstep_never_stop", app.packManager.currentPack.b().name);
        // All 24 sounds of the default pack are loaded into the sound player.
        assertEquals(24, app.packManager.conductor.soundPlayer.loadedIds.size());
        assertEquals(1, count("SELECT COUNT(*) FROM UserPackInfo WHERE name = ?", "dubstep_never_stop"));
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel("DRUM_PAD_CHANNEL"));
        // The version name is the fixed prefix joined to the channel label, so it follows
        // whichever channel was drawn.
        assertEquals("1.0.21_" + app.flurryManager.abTestManager.getChannelLabel(), d.e.a.d_2.versionName);
        assertEquals(activity.getString(R.string.str0037), d.d.o.d_4);
        assertSame(activity, com.facebook.appevents.s.activated);
        assertSame(activity, DoodleAds.listener.getActivity());
        // With no prior visit, navigation lands on the pads screen rather than the pack list.
        assertTrue(screen(activity) instanceof MainFragment);
        assertNotNull(activity.findViewById(R.id.id0126));
    }

    @Test
    @Config(application = BrokenLastPackApp.class)
    public void brokenLastPackFallsBackToDefaultPack() {
        // No activity is started here, so the test waits for the application's asynchronous pack
        // load to publish a current pack.
        TestHost.settle(() -> app().packManager.currentPack.b() != null);
        assertEquals("dubstep_never_stop", app().packManager.currentPack.b().name);
        assertEquals("dubstep_never_stop", app().packManager.prefs.getString("lastPack", null));
        // The missing pack never gets a UserPackInfo row.
        assertEquals(0, count("SELECT COUNT(*) FROM UserPackInfo WHERE name = ?", "house"));
    }

    @Test
    public void rxErrorHandlerDropsIoErrorsAndCrashesOnBugs() {
        List<Throwable> crashes = new ArrayList<>();
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler previous = thread.getUncaughtExceptionHandler();
        // Swapped in so a rethrown error is recorded instead of ending the test thread; the
        // finally block restores the original for later tests.
        thread.setUncaughtExceptionHandler((t, e) -> crashes.add(e));
        try {
            RxJavaPlugins.onError(new IOException("offline"));
            RxJavaPlugins.onError(new IllegalStateException("bug"));
        } finally {
            thread.setUncaughtExceptionHandler(previous);
        }
        // Only the IllegalStateException reaches the thread's handler; the IOException is dropped.
        assertEquals(1, crashes.size());
        assertTrue(crashes.get(0) instanceof IllegalStateException);
    }

    /** A first run draws a channel, stores version 13 and keeps the channel. */
    @Test
    public void firstRunDrawsAndKeepsChannel() {
        SharedPreferences ab = app().getSharedPreferences("abTestPreference", 0);
        // ab true gives "A13", false gives "B13".
        String label = (ab.getBoolean("ab", false) ? "A" : "B") + "13";
        assertTrue(ab.contains("ab"));
        assertEquals(13, ab.getInt("currentVersion", -1));
        assertEquals("1.0.21_" + label, d.e.a.d_2.versionName);
        // A second manager reads the stored channel instead of drawing again, so its label
        // matches.
        assertEquals(label, new AbTestManager(app(), database()).getChannelLabel());
    }

    @Test
    public void upgradeOfOldInstallPinsChannelAAndRemovesOldPack() {
        CosmosApplication app = app();
        // The app's own load of the last pack at its start also writes lastPack: it ends first.
        TestHost.settle(() -> app.packManager.currentPack.b() != null);
        // Clearing leaves only ab with no currentVersion, the state the constructor treats as an
        // old install.
        app.getSharedPreferences("abTestPreference", 0).edit().clear().putBoolean("ab", false).commit();
        app.packManager.prefs.edit().putString("lastPack", OLD_PACK).commit();
        File pack = new File(app.getExternalFilesDir(null), "packs/" + OLD_PACK);
        // mkdirs returns true only if it created the directory, so the later absence check cannot
        // pass trivially.
        assertTrue(new File(pack, "audio").mkdirs());
        // Rows are written to both tables so the final counts show they were removed, not just
        // never written.
        database().userPackDao().saveUserPackInfo(OLD_PACK, 1L).b();
        database().tutorialInfoDao().upsertTutorialInfo(1, OLD_PACK, 50, 2).b();

        AbTestManager upgraded = new AbTestManager(app, database());
        assertTrue(upgraded.isChannelA);
        assertEquals("OLD", upgraded.getChannelLabel());
        assertFalse(pack.exists());
        assertEquals("dubstep_never_stop", app.packManager.prefs.getString("lastPack", null));
        assertEquals(0, count("SELECT COUNT(*) FROM UserPackInfo WHERE name = ?", OLD_PACK));
        assertEquals(0, count("SELECT COUNT(*) FROM UserTutorialInfo WHERE packName = ?", OLD_PACK));
    }

    /** A launcher intent reaching a second instance finishes it before any setup. */
    @Test
    public void secondLauncherInstanceFinishesItself() {
        MainActivity first = TestHost.start().get();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ActivityController<MainActivity> second = Robolectric.buildActivity(MainActivity.class, launcher);
        // Not being task root makes this look like an extra instance on top of an existing task.
        shadowOf(second.get()).setIsTaskRoot(false);
        second.create();
        assertTrue(second.get().isFinishing());
        // The missing view shows the content view was never set, so setup stopped before
        // inflation.
        assertNull(second.get().findViewById(R.id.id0049));
        // The ads listener still points at the first activity.
        assertSame(first, DoodleAds.listener.getActivity());
    }

    /** No prompt on the first start, then at most three, a day apart after the first. */
    @Test
    public void ratePromptSkipsFirstStartThenShowsThreeTimesADayApart() {
        SharedPreferences rate = app().getSharedPreferences("rate", 0);
        // Per iteration the stored timestamp is moved back by daysBefore days plus one second,
        // then a full lifecycle runs. Cumulative shown counts: 0 on the first start; 1 on the
        // next; still 1 at 0 days; 2 and 3 one day apart; still 3 at the cap.
        long[] daysBefore = {0, 0, 0, 1, 1, 1};
        int[] shown = {0, 1, 1, 2, 3, 3};
        for (int i = 0; i < shown.length; i++) {
            long last = rate.getLong("LastDialogShowTimestamp", 0L);
            // The extra 1000 ms pushes the timestamp strictly past the one-day boundary.
            rate.edit().putLong("LastDialogShowTimestamp", last - TimeUnit.DAYS.toMillis(daysBefore[i]) - 1000).commit();
            Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
            // Shown dialogs accumulate across iterations, so the count is cumulative and must
            // match ShowedTimes.
            assertEquals(shown[i], ShadowDialog.getShownDialogs().size());
            assertEquals(shown[i], rate.getInt("ShowedTimes", 0));
        }
    }

    @Test
    public void rateButtonOpensStoreThenWebPageThenToast() {
        CosmosApplication app = app();
        // Skipping the first-start rule makes the prompt appear on this start.
        app.getSharedPreferences("rate", 0).edit().putBoolean("isFirstTime", false).commit();
        MainActivity activity = TestHost.start().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.id0175).performClick();
        assertTrue(app.getSharedPreferences("rate", 0).getBoolean("rated", false));
        // The first click opens the store scheme and marks the app as rated.
        assertEquals("market://details?id=com.brarato.mixdj", shadowOf(activity).getNextStartedActivity().getDataString());

        String web = "http://play.google.com/store/apps/details?id=com.brarato.mixdj";
        // From here, starting an unresolvable intent fails, so the store intent cannot open and
        // the rate button falls back to the web page that the fake browser resolves.
        shadowOf(app).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        activity.ratingPrompt.showRateDialog(activity);
        ShadowDialog.getLatestDialog().findViewById(R.id.id0175).performClick();
        assertEquals(web, shadowOf(activity).getNextStartedActivity().getDataString());

        // With no resolver left for either intent, the click ends in a toast.
        shadowOf(app.getPackageManager()).removeResolveInfosForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), "browser");
        activity.ratingPrompt.showRateDialog(activity);
        ShadowDialog.getLatestDialog().findViewById(R.id.id0175).performClick();
        assertEquals(activity.getString(R.string.str0060), ShadowToast.getTextOfLatestToast());
    }

    private static void assertImmersive(MainActivity activity, boolean on) {
        // The overlay, the banner and the hidden navigation bar must all agree.
        assertEquals(on, activity.findViewById(R.id.id0049).getVisibility() == View.VISIBLE);
        assertEquals(on, DoodleAds.bannerShown);
        assertEquals(on, (activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0);
    }

    /** Immersive mode, the overlay and the banner stay while any request is outstanding. */
    @Test
    public void immersiveModeFollowsNestedRequests() {
        ActivityController<MainActivity> controller = TestHost.start();
        MainActivity activity = controller.get();
        assertImmersive(activity, true);
        // A request held in addition to the one the resumed activity holds, so stopping alone must
        // not leave immersive mode.
        activity.requestImmersiveMode();
        controller.pause().stop();
        assertImmersive(activity, true);
        // The last outstanding request goes, so all three signals turn off.
        activity.releaseImmersiveMode();
        assertImmersive(activity, false);
        controller.start().resume();
        assertImmersive(activity, true);
    }

    /** A navigation event shows a loaded interstitial, at most one per 30 s. */
    @Test
    public void interstitialShowsWhenReadyAtMostOncePer30Seconds() {
        MainActivity activity = TestHost.start().get();
        int before = DoodleAds.interstitialsShown;
        // i=0: load, wait 31 s, shown 1. i=1: load, 0 s wait, throttled, still 1, but the ad stays
        // ready. i=2: no load, 31 s, the ready ad shows, 2. i=3: nothing ready, still 2.
        int[] shownAfter = {1, 1, 2, 2};
        boolean[] load = {true, true, false, false};
        long[] wait = {31, 0, 31, 31};
        for (int i = 0; i < shownAfter.length; i++) {
            if (load[i]) {
                DoodleAds.loadInterstitial();
            }
            idle(wait[i]);
            // The pack icon leads to the pack list, whose current pack leads back to the pads.
            (i % 2 == 0 ? packIcon(activity) : screen(activity).getView().findViewById(R.id.id00c8)).performClick();
            // Lets the navigation and any ad display run before counting.
            idle(1);
            assertEquals(shownAfter[i], DoodleAds.interstitialsShown - before);
        }
        assertTrue(d.e.a.d_2.eventParams.contains(Collections.singletonMap("FlurryAdKey", "InterstitialAdShowed")));
    }

    /** Back goes to the first listener that takes it, else to the activity (the graph pops). */
    @Test
    public void backGoesToFirstListenerThatTakesItElseActivity() {
        MainActivity activity = TestHost.start().get();
        List<String> asked = new ArrayList<>();
        // List.add returns true, so each listener reports that it took the back press.
        BackPressHandler.BackPressListener taker = () -> asked.add("taker");
        BackPressHandler.BackPressListener later = () -> asked.add("later");
        activity.addBackPressListener(taker);
        activity.addBackPressListener(later);
        activity.onBackPressed();
        // Only the first listener is asked, since it took the press.
        assertEquals(Arrays.asList("taker"), asked);
        assertNull(activity.findViewById(R.id.id0126));
        assertTrue(screen(activity) instanceof MainFragment);

        activity.removeBackPressListener(taker);
        activity.removeBackPressListener(later);
        activity.onBackPressed();
        // Waits for the navigation graph to pop before reading the screen.
        TestHost.settle();
        assertTrue(screen(activity) instanceof PacksFragment);
    }

    /**
     * Taps the first pad of page A, then starts recording from the cue image, and returns the
     * app-owned conductor for later checks.
     */
    private static Conductor tapPadAndRecord(MainActivity activity) {
        MainFragment main = (MainFragment) screen(activity);
        PadFragment page = (PadFragment) main.y().b("PAGE_A_TAG");
        View pad = page.padViews[0].padButton;
        int[] at = new int[2];
        int[] origin = new int[2];
        pad.getLocationInWindow(at);
        page.binding.pads.getLocationInWindow(origin);
        // Touch coordinates are relative to the pads container, so the pad's window position is
        // offset by the container's. Example: pad at (120,300) sized 80x60, container at (20,200),
        // gives x=140, y=130.
        float x = at[0] - origin[0] + pad.getWidth() / 2f;
        float y = at[1] - origin[1] + pad.getHeight() / 2f;
        page.binding.pads.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        // A down and an up 10 ms later at the same point make a tap.
        page.binding.pads.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        main.binding.cueImage.performClick();
        Conductor conductor = app().packManager.conductor;
        // A non-zero stream id means the pad's sound is playing.
        assertTrue(conductor.soundPlayer.streamIds[0] != 0);
        assertEquals(Recorder.RecordingState.RECORDING, conductor.recorder.state.b());
        return conductor;
    }

    /** Leaving the foreground silences the pads and cancels the recording. */
    @Test
    public void leavingForegroundSilencesPadsAndCancelsRecording() {
        ActivityController<MainActivity> controller = TestHost.start();
        Conductor conductor = tapPadAndRecord(controller.get());
        controller.pause().stop();
        idle(1);
        // Cancelling the recording completes asynchronously, so the test waits for the state
        // change.
        TestHost.settle(() -> conductor.recorder.state.b() == Recorder.RecordingState.NOT_RECORDING);
        assertEquals(0, conductor.soundPlayer.streamIds[0]);
        assertEquals(Recorder.RecordingState.NOT_RECORDING, conductor.recorder.state.b());
        controller.start().resume();
        // On return to the foreground a toast reports the cancelled recording.
        assertEquals(controller.get().getString(R.string.str0063), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void leavingPacksScreenReleasesPreviewPlayer() {
        ActivityController<MainActivity> controller = TestHost.start();
        controller.get().onBackPressed();
        TestHost.settle();
        MusicListManager<String> previews = ((PacksFragment) screen(controller.get())).packsViewModel.musicListManager;
        // Captured before stopping, because the manager clears its player reference when it
        // releases it.
        MediaPlayer player = ((MusicPlayer<?>) previews.player).mediaPlayer;
        controller.pause().stop();
        // The preview player reaches END, so it was released, not just paused.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        assertNull(previews.player);
    }

    @Test
    public void configurationChangeKeepsPadsAndRecording() {
        ActivityController<MainActivity> controller = TestHost.start();
        Conductor conductor = tapPadAndRecord(controller.get());
        Configuration landscape = new Configuration(controller.get().getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // The activity is recreated, but the conductor belongs to the application's pack manager,
        // so the same instance keeps playing and recording.
        controller.configurationChange(landscape);
        idle(1);
        assertTrue(conductor.soundPlayer.streamIds[0] != 0);
        assertEquals(Recorder.RecordingState.RECORDING, conductor.recorder.state.b());
    }

    /** Every event reaches the analytics agent; a key and value seen twice give one first-seen event. */
    @Test
    public void analyticsSendsEveryClickAndFirstSeenOnce() {
        View icon = packIcon(TestHost.start().get());
        Map<String, String> event = Collections.singletonMap("Compose", "CurrentPack");
        // eventNames and eventParams are parallel lists; starting at this index keeps only events
        // from the two clicks below.
        int from = d.e.a.d_2.eventNames.size();
        icon.performClick();
        icon.performClick();
        List<String> sent = new ArrayList<>();
        for (int i = from; i < d.e.a.d_2.eventNames.size(); i++) {
            if (event.equals(d.e.a.d_2.eventParams.get(i))) {
                sent.add(d.e.a.d_2.eventNames.get(i));
            }
        }
        // Both clicks send a click event; only the first also sends the first-seen user event.
        assertEquals(Arrays.asList("DrumPad_Click", "DrumPad_User", "DrumPad_Click"), sent);
    }
}
