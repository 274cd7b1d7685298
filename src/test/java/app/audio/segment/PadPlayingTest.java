/*
 * Plays pads by simulated touches and compares the whole sound pool log, in order, with what each
 * gesture must produce. Pads are addressed by page and zero-based id through PadScreen. Expected
 * names come from asset for the built-in pack or from file for a downloaded one, matching the
 * entries PadSoundPool writes.
 */
package app.audio.segment;

import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_MOVE;
import static android.view.MotionEvent.ACTION_POINTER_DOWN;
import static android.view.MotionEvent.ACTION_POINTER_UP;
import static android.view.MotionEvent.ACTION_UP;
import static app.audio.segment.PadScreen.asset;
import static app.audio.segment.PadScreen.file;
import static app.audio.segment.PadScreen.pad;
import static app.audio.segment.PadScreen.pool;
import static app.audio.segment.PadScreen.tap;
import static app.audio.segment.PadScreen.touch;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.brarato.mixdj.R;
import com.brarato.mixdj.TestHost;
import com.brarato.mixdj.customviews.PadButton;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Pads of the pad screen played by touch, heard through the sound pool. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PadSoundPool.class)
public class PadPlayingTest {
    @BeforeClass
    public static void serve() throws Exception {
        TestHost.serve();
    }

    @Test
    public void tapPlaysThePadAfterSilencingItsConflictGroup() throws Exception {
        Activity activity = TestHost.start().get();
        List<String> log = pool(activity).log;
        // The default pack groups A1 and A2; A4 has no group.
        tap(pad(activity, 0, 0));
        tap(pad(activity, 0, 1));
        tap(pad(activity, 0, 1));
        tap(pad(activity, 0, 3));
        String a1 = asset(activity, "A/1"), a2 = asset(activity, "A/2");
        assertEquals(asList("play " + a1, "volume " + a1 + " 0.0", "play " + a2, "volume " + a2 + " 0.0",
                "play " + a2, "play " + asset(activity, "A/4")), log);
    }

    @Test
    public void longPressLoopsUntilReleaseAndFingersPlayTogether() throws Exception {
        Activity activity = TestHost.start().get();
        List<String> log = pool(activity).log;
        PadButton loopPad = pad(activity, 0, 9), a5 = pad(activity, 0, 4), a6 = pad(activity, 0, 5);
        touch(ACTION_DOWN, loopPad);
        // Settling while the finger is still down gives the long press time to fire, so pad id 9
        // starts a looped A/A stream.
        TestHost.settle();
        assertEquals(asList("loop " + asset(activity, "A/A")), log);
        touch(ACTION_UP, loopPad);
        // Only the second entry is checked, so anything logged after the stop is ignored.
        assertEquals("stop " + asset(activity, "A/A"), log.get(1));
        log.clear();
        // Two fingers, then a second finger on a pad already held, then a slide onto the next pad.
        touch(ACTION_DOWN, a5);
        touch(ACTION_POINTER_DOWN | 1 << 8, a5, a6);
        // The third pointer lands on a6, which is already playing, and logs nothing. The move then
        // brings that pointer onto pad id 6, which plays A/7. The lifts add nothing to the log.
        touch(ACTION_POINTER_DOWN | 2 << 8, a5, a6, a6);
        touch(ACTION_MOVE, a5, a6, pad(activity, 0, 6));
        touch(ACTION_POINTER_UP | 1 << 8, a5, a6);
        touch(ACTION_UP, a5);
        assertEquals(asList("play " + asset(activity, "A/5"), "play " + asset(activity, "A/6"),
                "play " + asset(activity, "A/7")), log);
    }

    @Test
    public void downloadedPackPlaysItsOwnFiles() throws Exception {
        Activity activity = TestHost.start().get();
        PadScreen.download(activity, "midnight_groove");
        List<String> log = pool(activity).log;
        log.clear();
        // midnight_groove groups A1 and A2, and B5 and B12; it loops its pad A12 on a long press.
        tap(pad(activity, 0, 0));
        tap(pad(activity, 0, 1));
        // A tap on pad id 11 logs a loop and its stop straight away, with no volume entry for A2
        // before it.
        tap(pad(activity, 0, 11));
        activity.findViewById(R.id.id00bc).performClick();
        TestHost.settle();
        // On page 1, pad ids 4 and 11 play B/5 and B/C. Tapping B/C first silences B5's stream.
        tap(pad(activity, 1, 4));
        tap(pad(activity, 1, 11));
        String a1 = file(activity, "midnight_groove", "A/1"), c = file(activity, "midnight_groove", "A/C");
        String b5 = file(activity, "midnight_groove", "B/5");
        assertEquals(asList("play " + a1, "volume " + a1 + " 0.0", "play " + file(activity, "midnight_groove", "A/2"),
                "loop " + c, "stop " + c, "play " + b5, "volume " + b5 + " 0.0",
                "play " + file(activity, "midnight_groove", "B/C")), log);
    }
}
