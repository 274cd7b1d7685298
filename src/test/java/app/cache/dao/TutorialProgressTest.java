/*
 * Plays the first tutorial lesson well, then replays it worse, and reads the stored progress back
 * through the DAO the list fragment's repository holds. The best score and star count must survive
 * the replay, and only the last score may change. The pack statistics must still count that lesson
 * once. TestHost.serve runs once for the class before any activity starts.
 */
package app.cache.dao;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.brarato.mixdj.TestHost;
import com.brarato.mixdj.models.AppDatabase;
import com.brarato.mixdj.pojos.UserTutorialStatistics;
import com.brarato.mixdj.views.TutorialFragment;
import com.brarato.mixdj.views.TutorialListFragment;
import com.brarato.mixdj.views.TutorialSteps;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.cache.entity.TutorialProgress;
import app.dialog.AnimatedDialog;

/** Tutorial progress kept. */
@RunWith(RobolectricTestRunner.class)
public class TutorialProgressTest {
    @BeforeClass
    public static void serve() throws Exception {
        TestHost.serve();
    }

    @Test
    public void aWorseReplayKeepsTheBestGradeAndScore() {
        Activity activity = TestHost.start().get();
        TutorialListFragment list = TutorialSteps.openList(activity);
        TutorialFragment lesson = TutorialSteps.openLesson(activity, 0);
        AnimatedDialog result = TutorialSteps.playLessonOneWell(lesson);
        TutorialInfoDao dao = list.viewModel.tutorialRepository.tutorialDao;
        // Waits until the first good play is stored as the pack's single row, so the replay below
        // updates a row that already exists.
        TestHost.settle(() -> dao.getTutorialsByPackName("dubstep_never_stop").rx3().blockingFirst().size() == 1);
        // Back on the result replays the lesson; pad 1 pressed once too often scores (0 + 1 + 1) / 3.
        result.da.onBackPressed();
        // The replay may only start once the completion dialog has been cleared from the lesson.
        TutorialSteps.until(() -> lesson.completedDialog == null);
        TutorialSteps.play(lesson, new int[]{0, 0, 1, 2, 0}, new long[]{0, 200, 300, 500, 500});
        // 67 is the replay's score rounded; the wait checks lastScore rather than the row count
        // because the row was already there.
        TestHost.settle(() -> dao.getTutorialsByPackName("dubstep_never_stop").rx3().blockingFirst().get(0).lastScore == 67);
        TutorialProgress kept = dao.getTutorialByIdAndPack(1, "dubstep_never_stop").b();
        assertEquals("best 100, last 67, 5 stars",
                "best " + kept.bestScore + ", last " + kept.lastScore + ", " + kept.stars + " stars");
        // Scans the per-pack statistics for the default pack and returns on the first match: 5
        // stars in 1 lesson shows the replay neither added a finished lesson nor lowered the
        // stars.
        for (UserTutorialStatistics pack : ((AppDatabase) ((TutorialInfoDaoImpl) dao).database).userPackDao()
                .getUserTutorialStatistics().rx3().blockingFirst()) {
            if (pack.name.equals("dubstep_never_stop")) {
                assertEquals("5 stars in 1 lesson", pack.totalStars + " stars in " + pack.totalFinished + " lesson");
                return;
            }
        }
        // Reached only when no statistics row names the pack.
        throw new AssertionError("no statistics for the default pack");
    }
}
