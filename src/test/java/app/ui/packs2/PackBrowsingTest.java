package app.ui.packs2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import app.core.common.PackDataConfig;

import com.brarato.mixdj.MainActivity;
import com.brarato.mixdj.TestHost;
import com.brarato.mixdj.customviews.PlayPauseButton;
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

/** J7: the pack list by genre, with thumbnails and music previews. */
@RunWith(RobolectricTestRunner.class)
public class PackBrowsingTest {
    @BeforeClass
    public static void serve() throws Exception {
        TestHost.serve();
    }

    /** The preview of a pack can be played (the video-cache stand-in hands the address on). */
    private static void music(MainActivity activity, String pack) {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(TestHost.base(activity) + "music/" + pack + ".mp3"),
                new ShadowMediaPlayer.MediaInfo(30000, 0));
    }

    @Test
    public void genreTabsListPacksWithThumbnailsAndATapPreviewsTheMusic() {
        MainActivity activity = TestHost.packList();
        View screen = TestHost.screen(activity).getView();
        List<TextView> tabs = TestHost.views(TestHost.views(screen, ExTabLayout.class).get(0), TextView.class);
        assertEquals(Arrays.asList(PackDataConfig.GENRES),
                tabs.stream().map(tab -> tab.getText().toString()).collect(Collectors.toList()));

        tabs.get(2).performClick();
        TestHost.settle();
        View row = TestHost.row(activity, 0);
        assertTrue(TestHost.views(row, TextView.class).stream().anyMatch(text -> "Lazy Sunday".contentEquals(text.getText())));
        assertEquals(TestHost.base(activity) + "thumbnails/lazy_sunday.jpg",
                TestHost.views(row, SimpleDraweeView.class).get(0).uri.toString());

        music(activity, "lazy_sunday");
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
        assertEquals(TestHost.base(activity) + "big_thumbnails/neon_trap.jpg",
                TestHost.views(screen, SimpleDraweeView.class).get(1).uri.toString());
        music(activity, "neon_trap");
        music(activity, "dubstep_never_stop");
        List<PlayPauseButton> buttons = TestHost.views(screen, PlayPauseButton.class);
        buttons.get(1).performClick();
        TestHost.settle();
        assertTrue(buttons.get(1).playing);

        ((View) buttons.get(2).getParent()).performClick();
        TestHost.settle();
        assertTrue(buttons.get(2).playing);
        assertFalse(buttons.get(1).playing);
    }
}
