/*
 * Checks lesson locking three ways. On the real list screen, a row's stars and lock decide whether
 * a tap opens the lesson. Through TutorialRepository.mergeTutorials, hand-made files and progress
 * are checked directly. Finally, the default pack's lessons are loaded in both A/B channels and a
 * TutorialManager is started on each. Only the first test uses the served setup from @BeforeClass;
 * the others build their inputs in place.
 */
package com.brarato.mixdj.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brarato.mixdj.TestHost;
import com.brarato.mixdj.pojos.PackFileInfo;
import com.brarato.mixdj.pojos.TutorialFileInfo;
import com.brarato.mixdj.pojos.TutorialInfo;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.audio.segment.AbTestManager;
import app.audio.segment.TutorialFileManager;
import app.audio.segment.TutorialManager;
import app.cache.entity.TutorialProgress;
import app.cache.repository.TutorialRepository;
import app.core.common.Clock;
import app.databinding2.TutorialItemBinding;
import app.dialog.AnimatedDialog;

/** The tutorial list. */
@RunWith(RobolectricTestRunner.class)
public class TutorialListTest {
    @BeforeClass
    public static void serve() throws Exception {
        TestHost.serve();
    }

    @Test
    public void lessonsShowStarsAndOpenOnlyWhenUnlocked() {
        Activity activity = TestHost.start().get();
        TutorialListFragment list = TutorialSteps.openList(activity);
        RecyclerView rows = list.binding.recyclerView;
        // The default pack has two lessons, so both rows are attached children and row positions
        // equal child indexes.
        assertEquals(2, rows.getChildCount());
        TutorialItemBinding first = TutorialSteps.row(rows, 0);
        TutorialItemBinding second = TutorialSteps.row(rows, 1);
        // Lesson 1 is open and new (no stars); lesson 2 shows the lock, not stars.
        assertEquals(View.VISIBLE, first.badge.getVisibility());
        assertEquals(AnimatedDialog.frameDrawables[0], TutorialSteps.image(first.icon));
        assertEquals(View.GONE, first.indicator.getVisibility());
        assertEquals(View.INVISIBLE, second.icon.getVisibility());
        assertEquals(View.VISIBLE, second.indicator.getVisibility());
        // Tapping the locked row must not navigate; settle lets any work it started finish before
        // the check.
        rows.getChildAt(1).performClick();
        TestHost.settle();
        assertTrue(TutorialSteps.screen(activity) instanceof TutorialListFragment);

        // Three stars on lesson 1, as a finished lesson stores them: shown, and lesson 2 opens.
        list.viewModel.tutorialRepository.saveTutorialProgress(1, "dubstep_never_stop", 70, 3).b();
        // Rows are bound anew once the stored stars reach the list, so the bindings are fetched
        // again after this wait instead of being reused.
        TutorialSteps.until(() -> !TutorialSteps.row(rows, 1).tutorial.isLocked());
        first = TutorialSteps.row(rows, 0);
        second = TutorialSteps.row(rows, 1);
        assertEquals(AnimatedDialog.frameDrawables[3], TutorialSteps.image(first.icon));
        assertEquals(View.GONE, first.badge.getVisibility());
        assertEquals(View.VISIBLE, second.badge.getVisibility());
        assertEquals(View.GONE, second.indicator.getVisibility());
        // openLesson takes a row position, while index is the lesson's number, so position 1 gives
        // lesson 2.
        assertEquals(2, TutorialSteps.openLesson(activity, 1).index);
    }

    @Test
    public void aLessonOpensOnlyAfterStarsOnTheOneBefore() {
        List<TutorialFileInfo> files = new ArrayList<>();
        // The indexes go in out of order (3, 1, 2), so the expected strings, read in the order
        // mergeTutorials returns them, also show that lesson 1 comes first.
        for (int index : new int[]{3, 1, 2}) {
            TutorialFileInfo file = new TutorialFileInfo();
            file.index = index;
            files.add(file);
        }
        assertEquals("open locked locked", locks(files));
        // The last TutorialProgress argument decides. A 0 on lesson 1 leaves lesson 2 locked and a
        // 1 opens it; a 4 on lesson 2 then opens lesson 3.
        assertEquals("open locked locked", locks(files, new TutorialProgress(1, "p", 10, 10, 0)));
        assertEquals("open open locked", locks(files, new TutorialProgress(1, "p", 30, 30, 1)));
        assertEquals("open open open", locks(files, new TutorialProgress(1, "p", 30, 30, 1),
                new TutorialProgress(2, "p", 90, 90, 4)));
    }

    /**
     * Joins open or locked for each merged lesson with single spaces. With no progress arguments,
     * mergeTutorials gets an empty list.
     */
    private static String locks(List<TutorialFileInfo> files, TutorialProgress... progress) {
        StringBuilder text = new StringBuilder();
        for (TutorialInfo lesson : TutorialRepository.mergeTutorials(files, Arrays.asList(progress))) {
            text.append(text.length() == 0 ? "" : " ").append(lesson.isLocked() ? "locked" : "open");
        }
        return text.toString();
    }

    @Test
    public void bothChannelsHoldTheDefaultPacksTwoLessons() {
        Application app = RuntimeEnvironment.getApplication();
        for (boolean channelA : new boolean[]{true, false}) {
            // commit writes at once, so the AbTestManager built next reads the channel just set.
            app.getSharedPreferences("abTestPreference", 0).edit().putBoolean("ab", channelA).commit();
            AbTestManager channel = new AbTestManager(app, null);
            assertEquals(channelA, channel.isChannelA);
            List<TutorialFileInfo> lessons = new TutorialFileManager(app, null, new d.g.c.p(), channel)
                    .loadTutorials(new PackFileInfo(true, null, "dubstep_never_stop")).b();
            assertEquals(2, lessons.size());
            for (TutorialFileInfo lesson : lessons) {
                // Started at once, as the lesson screen asks, the lesson's checks pass and play
                // waits for its first beat.
                TutorialManager.TutorialParams.TutorialOptions options = new TutorialManager.TutorialParams.TutorialOptions(false, false);
                options.autoStart = true;
                // The listener proxy answers every call with null. That serves void methods, but a
                // listener method with a primitive result would throw NullPointerException.
                TutorialManager manager = new TutorialManager((TutorialManager.TutorialListener) Proxy.newProxyInstance(
                        getClass().getClassLoader(), new Class<?>[]{TutorialManager.TutorialListener.class},
                        (proxy, method, args) -> null), lesson, new Clock(), options);
                // A non-empty activeNotes right after construction shows the lesson started and is
                // waiting on its first notes.
                assertFalse(manager.activeNotes.isEmpty());
            }
        }
    }
}
