/*
 * Checks the onboarding overlays on a freshly started activity: the question views id0126 and
 * id0128, and a shown child of type v that appears over the content after a delay. showcase idles
 * 500 ms and scans the content view's children, dismiss taps away from the button, and
 * leaveAndReturn sends the activity to the background and back. Each test then checks that nothing
 * comes back after that round trip.
 */
package app.audio.segment;

import static app.audio.segment.PadScreen.main;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.brarato.mixdj.MainActivity;
import com.brarato.mixdj.R;
import com.brarato.mixdj.TestHost;
import com.brarato.mixdj.views.TutorialListFragment;

import d.f.a.a.v;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The "skip tutorial?" question and the showcase on the tutorials button, each shown once. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingOverlayTest {
    @BeforeClass
    public static void serve() throws Exception {
        TestHost.serve();
    }

    /** The showcase shown over the window, if any, after its delay. */
    static v showcase(Activity activity) {
        // Gives the delayed view time to be added before the content's children are scanned. A
        // child that is attached but not shown does not count.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof v && content.getChildAt(i).isShown()) {
                return (v) content.getChildAt(i);
            }
        }
        return null;
    }

    /** A tap away from the tutorials button, which dismisses the showcase. */
    static void dismiss(v showcase) {
        long now = SystemClock.uptimeMillis();
        // Down and up share one timestamp at x 5, y 400, so the pair arrives as a tap at that
        // point.
        showcase.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 400, 0));
        showcase.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 400, 0));
    }

    /** The app goes to the background and comes back: the pad screen starts again. */
    static void leaveAndReturn(ActivityController<MainActivity> controller) {
        // restart() is needed between stop and start, because a stopped activity comes back
        // through onRestart. settle then lets the screen finish starting.
        controller.pause().stop().restart().start().resume();
        TestHost.settle();
    }

    @Test
    public void continueShowsTheShowcaseAtOnceAndNeitherComesBack() {
        ActivityController<MainActivity> controller = TestHost.start();
        Activity activity = controller.get();
        assertNotNull(activity.findViewById(R.id.id0126));
        activity.findViewById(R.id.id0128).performClick();
        // Clicking id0128 removes it from the hierarchy rather than just hiding it.
        assertNull(activity.findViewById(R.id.id0128));
        v showcase = showcase(activity);
        assertNotNull(showcase);
        dismiss(showcase);
        assertNull(showcase(activity));
        leaveAndReturn(controller);
        assertNull(activity.findViewById(R.id.id0128));
        assertNull(showcase(activity));
    }

    @Test
    public void skipOpensTheTutorialsAndTheShowcaseFollowsOnceOnReturn() {
        ActivityController<MainActivity> controller = TestHost.start();
        Activity activity = controller.get();
        activity.findViewById(R.id.id0126).performClick();
        TestHost.settle();
        // The first top-level fragment hosts the screens, and its first child must be
        // TutorialListFragment after the click.
        Fragment host = activity.getFragmentManager().getFragments().get(0);
        assertTrue(host.getChildFragmentManager().getFragments().get(0) instanceof TutorialListFragment);
        activity.onBackPressed();
        TestHost.settle();
        // main throws unless the pad screen is back after the back press. dismiss then throws a
        // NullPointerException if no showcase appeared.
        main(activity);
        dismiss(showcase(activity));
        leaveAndReturn(controller);
        assertNull(showcase(activity));
    }
}
