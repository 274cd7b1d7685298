/*
 * Checks the reminder schedule with Robolectric's alarm and notification shadows. localTime shifts
 * the default time zone so the clock reads a chosen local time, and restoreZone undoes that after
 * each test. The first test leaves the app at 18:30 and fires each scheduled alarm in turn. The
 * second starts a schedule directly at 19:30 and sends a broadcast without an index.
 */
package app.audio.segment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.brarato.mixdj.R;
import com.brarato.mixdj.TestHost;
import com.brarato.mixdj.receivers.BeggarAlarmReceiver;

import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;

/** Leaving the app schedules the reminders; each fired alarm posts the notification. */
@RunWith(RobolectricTestRunner.class)
public class RemindersTest {
    /**
     * Day offsets from the first alarm; one alarm is expected per entry.
     */
    private static final int[] DAYS = {0, 1, 2, 3, 6, 13};
    private static final TimeZone ZONE = TimeZone.getDefault();

    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
    private final NotificationManager manager = app.getSystemService(NotificationManager.class);
    private final ShadowNotificationManager notes = shadowOf(manager);

    @BeforeClass
    public static void serve() throws Exception {
        TestHost.serve();
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(ZONE);
    }

    /** Makes the local time now hour:minute. */
    private static void localTime(int hour, int minute) {
        // Minutes since midnight UTC, from 0 to 1439.
        long utc = System.currentTimeMillis() / 60000 % 1440;
        // Keeps the offset between -720 and 719 minutes so the zone stays valid. Example: UTC
        // 10:00 is 600 and 18:30 is 1110. (1110 - 600 + 720) mod 1440 is 1230, and minus 720 gives
        // 510, a +8:30 zone.
        long offset = Math.floorMod(hour * 60 + minute - utc + 720, 1440) - 720;
        TimeZone.setDefault(new SimpleTimeZone((int) TimeUnit.MINUTES.toMillis(offset), "test"));
    }

    /** The first alarm is at 19:00, days after today. */
    private void assertStartsAt19(long start, int days) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, days);
        Calendar first = Calendar.getInstance();
        first.setTimeInMillis(start);
        assertEquals(day.get(Calendar.DAY_OF_YEAR), first.get(Calendar.DAY_OF_YEAR));
        assertEquals(19, first.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, first.get(Calendar.MINUTE));
    }

    @Test
    public void leavingTheAppSchedulesRemindersThatEachPostTheNotification() {
        localTime(18, 30);
        TestHost.start().pause().stop().destroy();
        // The default of -1 applies when the key is missing, and it fails the 19:00 check.
        long start = app.getSharedPreferences("Beggar", 0).getLong("StartTime", -1);
        assertStartsAt19(start, 0);
        assertEquals(DAYS.length, alarms.getScheduledAlarms().size());
        for (int i = 0; i < DAYS.length; i++) {
            ShadowAlarmManager.ScheduledAlarm next = alarms.peekNextScheduledAlarm();
            assertEquals(AlarmManager.RTC_WAKEUP, next.getType());
            // Alarms must come out in trigger order, each DAYS[i] whole days after the start.
            assertEquals(start + TimeUnit.DAYS.toMillis(DAYS[i]), next.getTriggerAtMs());
            alarms.fireAlarm(next);
            shadowOf(Looper.getMainLooper()).idle();
            Notification shown = notes.getNotification(100);
            assertNotNull(manager.getNotificationChannel(shown.getChannelId()));
            assertEquals("Drum pads", shown.extras.getString(Notification.EXTRA_TITLE));
            // DAYS entries 0 to 2 (days 0, 1 and 2) expect one text, and the later entries expect
            // the other.
            assertEquals(app.getString(i <= 2 ? R.string.str001e : R.string.str001f),
                    shown.extras.getString(Notification.EXTRA_TEXT));
            // Cancelled so that the next fired alarm must post notification 100 anew.
            manager.cancel(100);
        }
        assertNull(alarms.peekNextScheduledAlarm());
    }

    @Test
    public void afterSevenTheRemindersStartTomorrowAndAnAlarmWithoutIndexIsIgnored() {
        localTime(19, 30);
        new BeggarAlarmScheduler(app, new DrumPadNotifier(app)).startSchedule();
        // At 19:30, today's 19:00 has passed, so the first alarm falls one day later.
        assertStartsAt19(alarms.peekNextScheduledAlarm().getTriggerAtMs(), 1);

        app.sendBroadcast(new Intent(app, BeggarAlarmReceiver.class).putExtra("other", 1));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(notes.getAllNotifications().isEmpty());
    }
}
