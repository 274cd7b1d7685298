/*
 * Drives the debug screen as a user would and checks what it stores: the flag and server address
 * in the DebugManager preferences, and filled tutorial progress in the tutorial table. It then
 * leaves and reopens the screen to check that a new fragment instance reads the stored values back
 * into its form.
 */
package com.brarato.mixdj.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Fragment;
import android.content.SharedPreferences;

import androidx.navigation.fragment.NavHostFragment;

import b.u.a_2;

import com.brarato.mixdj.MainActivity;
import com.brarato.mixdj.R;
import com.brarato.mixdj.TestHost;

import app.cache.entity.TutorialProgress;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The debug screen, a destination of the navigation graph. */
@RunWith(RobolectricTestRunner.class)
public class DebugScreenTest {
    @BeforeClass
    public static void serve() throws Exception {
        TestHost.serve();
    }

    @Test
    public void savesFlagsAndFillsProgress() {
        MainActivity activity = TestHost.start().get();
        NavHostFragment host = (NavHostFragment) activity.getFragmentManager().findFragmentById(R.id.nav_host);
        // The settle() that follows runs the queued main-looper work, so the child manager holds
        // the new screen before it is read.
        NavHostFragment.findNavController(host).a(new a_2(R.id.debugFragment));
        TestHost.settle();
        DebugFragment debug = (DebugFragment) host.getChildFragmentManager().findFragmentById(host.getId());

        debug.binding.nameInput.setText("http://127.0.0.1:8080/");
        // Asserting enabled first makes sure the click below changes the toggle.
        assertTrue(debug.binding.toggle.isEnabled());
        debug.binding.toggle.performClick();
        debug.binding.saveButton.performClick();
        SharedPreferences flags = activity.getSharedPreferences("DebugManager", 0);
        assertTrue(flags.getBoolean("debugEnabled", false));
        assertEquals("http://127.0.0.1:8080/", flags.getString("serverAddress", null));

        debug.binding.completeTutorialsButton.performClick();
        TestHost.settle();
        assertEquals("DONE", ShadowToast.getTextOfLatestToast());
        // blockingFirst waits for the first list of rows. The pack must have two rows, and row i
        // has tutorialId i + 1, so ids 1 and 2, each with score 20 and one star.
        List<TutorialProgress> rows = debug.debugHelper.tutorialRepositoryProvider.get().tutorialDao
                .getTutorialsByPackName("dubstep_never_stop").rx3().blockingFirst();
        assertEquals(2, rows.size());
        for (int i = 0; i < rows.size(); i++) {
            assertEquals(i + 1, rows.get(i).tutorialId);
            assertEquals(20, rows.get(i).lastScore);
            assertEquals(1, rows.get(i).stars);
        }

        // Opened again, the form shows what was stored.
        NavHostFragment.findNavController(host).d();
        NavHostFragment.findNavController(host).a(new a_2(R.id.debugFragment));
        // The old fragment can still be found until the transaction runs, so the wait is for a
        // different instance.
        TestHost.settle(() -> host.getChildFragmentManager().findFragmentById(host.getId()) != debug);
        DebugFragment again = (DebugFragment) host.getChildFragmentManager().findFragmentById(host.getId());
        // A new instance proves the checked toggle and the address were read back from storage
        // rather than left on the old views.
        assertTrue(again != debug && again.binding.toggle.isChecked());
        assertEquals("http://127.0.0.1:8080/", again.binding.nameInput.getText().toString());
    }
}
