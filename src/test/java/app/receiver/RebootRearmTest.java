/*
 * Checks that a boot-completed broadcast re-arms the reminder alarms that were scheduled before.
 * Alarms are read from Robolectric's shadow of AlarmManager. boot sends the broadcast and drains
 * the main looper so the receiver has run before anything is asserted.
 */
package app.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.brarato.mixdj.TestHost;

import app.audio.segment.BeggarAlarmScheduler;
import app.audio.segment.DrumPadNotifier;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

/** After a reboot, RebootReceiver re-arms the pending reminders. */
@RunWith(RobolectricTestRunner.class)
public class RebootRearmTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final AlarmManager alarmManager = app.getSystemService(AlarmManager.class);
    private final ShadowAlarmManager alarms = shadowOf(alarmManager);

    @BeforeClass
    public static void serve() throws Exception {
        TestHost.serve();
    }

    /**
     * Trigger times of every scheduled alarm, sorted ascending so two lists compare equal whatever
     * order the alarms were set in.
     */
    private List<Long> triggers() {
        List<Long> times = new ArrayList<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            times.add(alarm.getTriggerAtMs());
        }
        times.sort(null);
        return times;
    }

    private void boot() {
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bootRearmsTheRemindersOfTheLastLeave() {
        TestHost.start().pause().stop().destroy();
        List<Long> scheduled = triggers();
        // Cancels each alarm both in the manager and as a PendingIntent, so alarms found after
        // boot can only have come from the receiver.
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            alarmManager.cancel(alarm.operation);
            alarm.operation.cancel();
        }
        boot();
        // Leaving the activity armed six reminders, and the receiver must restore the same trigger
        // times.
        assertEquals(6, scheduled.size());
        assertEquals(scheduled, triggers());
    }

    @Test
    public void bootWithoutScheduleArmsNothingAndPastRemindersAreCancelled() {
        boot();
        assertEquals(0, alarms.getScheduledAlarms().size());

        new BeggarAlarmScheduler(app, new DrumPadNotifier(app)).startSchedule();
        // A start 49 hours back is just over two days ago, so only reminders at days 3, 6 and 13
        // after it are expected to be armed.
        long start = System.currentTimeMillis() - TimeUnit.HOURS.toMillis(49);
        // commit writes synchronously, so the start time is stored before the broadcast is sent.
        app.getSharedPreferences("Beggar", 0).edit().putLong("StartTime", start).commit();
        boot();
        List<Long> expected = new ArrayList<>();
        for (int days : new int[] {3, 6, 13}) {
            expected.add(start + TimeUnit.DAYS.toMillis(days));
        }
        assertEquals(expected, triggers());
    }
}
