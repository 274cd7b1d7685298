/*
 * Checks downloading a pack that is not free through the ad dialog. With no ad loaded, a
 * five-second wait comes before the download; with a ready ad it runs at once. Skipping the ad or
 * cancelling the dialog fetches nothing. A zip the server lacks ends in an error toast with
 * nothing left on disk. Progress is read from the progress dialog's views, and requests from the
 * server's log counted from the index before the test. The After hook restores the server for
 * tests that take it down.
 */
package app.ui.packs2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.brarato.mixdj.MainActivity;
import com.brarato.mixdj.R;
import com.brarato.mixdj.TestHost;
import com.brarato.mixdj.views.MainFragment;
import com.brarato.mixdj.views.PacksFragment;
import com.doodlemobile.helper.AdsType;
import com.doodlemobile.helper.DoodleAds;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.time.Duration;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Downloading a pack, behind the video-ad gate when it is not free. */
@RunWith(RobolectricTestRunner.class)
public class PackDownloadTest {
    @BeforeClass
    public static void serve() throws Exception {
        TestHost.serve();
    }

    @After
    public void serverUp() throws Exception {
        TestHost.serverUp();
    }

    /** Taps the second featured pack, Neon Trap (it is not free): the ad dialog. */
    private static MainActivity askForNeonTrap() {
        // Opens a fresh pack list; index 1 of its SimpleDraweeViews is the second featured
        // picture.
        MainActivity activity = TestHost.packList();
        TestHost.views(TestHost.screen(activity).getView(), SimpleDraweeView.class).get(1).performClick();
        TestHost.settle();
        return activity;
    }

    /**
     * True once the pads screen is on top and shows the given pack name.
     */
    private static boolean padsOf(MainActivity activity, String pack) {
        return TestHost.screen(activity) instanceof MainFragment && TestHost.shows(activity, pack);
    }

    /**
     * Looks only at requests made since the given index, so a download from an earlier test does
     * not count.
     */
    private static boolean neonTrapRequested(int since) {
        return TestHost.server.requests.subList(since, TestHost.server.requests.size()).stream()
                .anyMatch(path -> path.endsWith("/resources/neon_trap.zip"));
    }

    @Test
    public void aPackNotFreeDownloadsAfterTheAdWaitWithProgressIntoPacksAndOpens() {
        int requests = TestHost.server.requests.size();
        MainActivity activity = askForNeonTrap();
        // Confirms in the ad dialog; with no ad loaded the download is held back, so no zip
        // request has been made yet.
        ShadowDialog.getLatestDialog().findViewById(R.id.id0116).performClick();
        TestHost.settle();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, progress.findViewById(R.id.id00af).getVisibility());
        assertEquals(View.INVISIBLE, progress.findViewById(R.id.id00ae).getVisibility());
        assertFalse(neonTrapRequested(requests));

        // Five seconds of main-looper time end the wait; the other progress view then becomes
        // visible and the download goes on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.VISIBLE, progress.findViewById(R.id.id00ae).getVisibility());
        TestHost.settle(() -> padsOf(activity, "Neon Trap"));
        assertTrue(padsOf(activity, "Neon Trap"));
        // By the time the pads open, the progress text, parsed as an integer, is above 90, and the
        // zip's files are unpacked under external packs/neon_trap.
        assertTrue(Integer.parseInt(((TextView) progress.findViewById(R.id.id00b1)).getText().toString()) > 90);
        assertTrue(new File(activity.getExternalFilesDir(null), "packs/neon_trap/audio/B/C.wav").exists());
        assertTrue(new File(activity.getExternalFilesDir(null), "packs/neon_trap/keyboard/neon_trap.json").exists());
    }

    @Test
    public void cancellingTheAdDialogDownloadsNothing() {
        int requests = TestHost.server.requests.size();
        MainActivity activity = askForNeonTrap();
        // Cancels the dialog; the five-second idle shows that no delayed download starts
        // afterwards.
        ShadowDialog.getLatestDialog().findViewById(R.id.id0114).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        TestHost.settle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(TestHost.screen(activity) instanceof PacksFragment);
        assertFalse(neonTrapRequested(requests));
    }

    @Test
    public void aReadyAdIsShownAndTheDownloadRunsWithoutTheWait() {
        MainActivity activity = askForNeonTrap();
        // Loading an ad before the click makes the ready path run: after the click the ad no
        // longer reports ready, and closing it lets the download finish with no wait.
        DoodleAds.loadVideoAds(AdsType.Admob);
        ShadowDialog.getLatestDialog().findViewById(R.id.id0116).performClick();
        assertFalse(DoodleAds.isVideoAdsReady());
        DoodleAds.closeVideoAds();
        TestHost.settle(() -> padsOf(activity, "Neon Trap"));
        assertTrue(padsOf(activity, "Neon Trap"));
    }

    @Test
    public void skippingTheAdCancelsTheDownload() {
        MainActivity activity = askForNeonTrap();
        DoodleAds.loadVideoAds(AdsType.Admob);
        ShadowDialog.getLatestDialog().findViewById(R.id.id0116).performClick();
        // Skipping rather than closing the ad must dismiss every dialog and stay on the pack list,
        // even after the wait.
        DoodleAds.skipVideoAds();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        TestHost.settle();
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        assertTrue(TestHost.screen(activity) instanceof PacksFragment);
    }

    @Test
    public void aPackTheServerLacksFailsWithTheCodesMessage() throws Exception {
        // The list loads while the server is down, so the bundled catalogue is shown; the server
        // is back up before the download is tried.
        TestHost.serverDown();
        MainActivity activity = TestHost.packList();
        TestHost.serverUp();
        // The bundled catalogue's second pack, Demo Trap, is free: its download starts at once.
        TestHost.views(TestHost.screen(activity).getView(), SimpleDraweeView.class).get(1).performClick();
        TestHost.settle(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.str0031), ShadowToast.getTextOfLatestToast());
        // The zip is still requested under the channel path, so the failure comes from the
        // server's answer rather than from a request never made.
        assertTrue(TestHost.server.requests.contains(
                "/" + TestHost.base(activity).substring(System.getProperty("packdata.base").length())
                        + "resources/demo_trap.zip"));
        assertTrue(TestHost.screen(activity) instanceof PacksFragment);
        // Neither an unpacked folder nor a zip left in the external cache may remain after the
        // failure.
        assertFalse(new File(activity.getExternalFilesDir(null), "packs/demo_trap").exists());
        assertFalse(new File(activity.getExternalCacheDir(), "demo_trap.zip").exists());
    }
}
