/*
 * Drives the pack list screen as a user would: genre tabs, row thumbnails, featured pictures, and
 * the play buttons that preview a pack's music. It also covers the featured strip's swipe and a
 * catalogue of one pack. Views are found by type through TestHost.views. music gives the
 * MediaPlayer shadow a preview address it can prepare. Each click is followed by settle so queued
 * work finishes before the assertions.
 */
package app.ui.packs2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import app.core.common.PackDataConfig;

import com.brarato.mixdj.MainActivity;
import com.brarato.mixdj.TestHost;
import com.brarato.mixdj.customviews.PlayPauseButton;
import com.brarato.mixdj.customviews.SnapScrollView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.warm.tablayout.ExTabLayout;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The pack list by genre, with thumbnails and music previews. */
@RunWith(RobolectricTestRunner.class)
public class PackBrowsingTest {
    @BeforeClass
    public static void serve() throws Exception {
        TestHost.serve();
    }

    /** The preview of a pack can be played (the video-cache stand-in hands the address on). */
    private static void music(MainActivity activity, String pack) {
        // Robolectric's MediaPlayer shadow needs media info for a data source before it can
        // prepare it; the 30000 ms duration comes back as the button's max.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(TestHost.base(activity) + "music/" + pack + ".mp3"),
                new ShadowMediaPlayer.MediaInfo(30000, 0));
    }

    @Test
    public void genreTabsListPacksWithThumbnailsAndATapPreviewsTheMusic() {
        MainActivity activity = TestHost.packList();
        View screen = TestHost.screen(activity).getView();
        // The genre tabs are the TextViews inside the first ExTabLayout, and their labels must
        // equal PackDataConfig.GENRES in order.
        List<TextView> tabs = TestHost.views(TestHost.views(screen, ExTabLayout.class).get(0), TextView.class);
        assertEquals(Arrays.asList(PackDataConfig.GENRES),
                tabs.stream().map(tab -> tab.getText().toString()).collect(Collectors.toList()));

        // The third tab is expected to show Lazy Sunday in its first row.
        tabs.get(2).performClick();
        TestHost.settle();
        View row = TestHost.row(activity, 0);
        assertTrue(TestHost.views(row, TextView.class).stream().anyMatch(text -> "Lazy Sunday".contentEquals(text.getText())));
        // A row thumbnail address is the channel base plus thumbnails/<pack>.jpg.
        assertEquals(TestHost.base(activity) + "thumbnails/lazy_sunday.jpg",
                TestHost.views(row, SimpleDraweeView.class).get(0).uri.toString());

        music(activity, "lazy_sunday");
        // One click on the row starts the preview and a second click stops it.
        row.performClick();
        TestHost.settle();
        PlayPauseButton button = TestHost.views(row, PlayPauseButton.class).get(0);
        assertTrue(button.playing);
        assertEquals(30000, button.max);
        row.performClick();
        TestHost.settle();
        assertFalse(button.playing);
    }

    @Test
    public void featuredPacksAndTheCurrentPackPreviewToo() {
        MainActivity activity = TestHost.packList();
        View screen = TestHost.screen(activity).getView();
        // The second picture on the screen is the big thumbnail of Neon Trap, the second featured
        // pack.
        assertEquals(TestHost.base(activity) + "big_thumbnails/neon_trap.jpg",
                TestHost.views(screen, SimpleDraweeView.class).get(1).uri.toString());
        music(activity, "neon_trap");
        music(activity, "dubstep_never_stop");
        List<PlayPauseButton> buttons = TestHost.views(screen, PlayPauseButton.class);
        buttons.get(1).performClick();
        TestHost.settle();
        assertTrue(buttons.get(1).playing);

        ((View) buttons.get(2).getParent()).performClick();
        // Clicking the parent of the third button also plays, and starting one preview stops the
        // preview before it.
        TestHost.settle();
        assertTrue(buttons.get(2).playing);
        assertFalse(buttons.get(1).playing);

        // After a vertical drag off a featured pack's picture (top 112 px), a sideways one on it
        // turns the strip to the next pack.
        SnapScrollView strip = TestHost.views(screen, SnapScrollView.class).get(0);
        // Vertical drag at x 100 from y 10 down to y 150, ending below the 112 px picture.
        drag(strip, 100, 10, 100, 150);
        // Sideways drag 220 px leftwards at y 100, on the picture, which must leave the strip on
        // page 1.
        drag(strip, 250, 100, 30, 100);
        assertEquals(1, strip.currentPage);
    }

    @Test
    public void aCatalogueOfOnePackFeaturesItAlone() throws Exception {
        // The server serves one pack for this test only; finally stops it and restarts the usual
        // server so later tests see the full catalogue.
        TestHost.serveOnly("midnight_groove");
        try {
            MainActivity activity = TestHost.packList();
            // Waits until a featured view for the pack exists before checking that it is shown.
            TestHost.settle(() -> TestHost.featured(activity, "midnight_groove") != null);
            assertTrue(TestHost.featured(activity, "midnight_groove").isShown());
        } finally {
            TestHost.server.stop();
            TestHost.serverUp();
        }
    }

    /** A finger's drag over the view in ten moves. */
    private static void drag(View view, float fromX, float fromY, float toX, float toY) {
        // All events share the down time. The moves are 10 ms apart and the up comes at 100 ms.
        // Each move covers another tenth of the way, so from x 250 to 30 the third move is at 250
        // - 220 * 3 / 10 = 184.
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + 10 * i, MotionEvent.ACTION_MOVE,
                    fromX + (toX - fromX) * i / 10, fromY + (toY - fromY) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_UP, toX, toY, 0));
    }
}
