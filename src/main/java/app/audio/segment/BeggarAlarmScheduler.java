/*
 * Schedules a series of reminder alarms at fixed day offsets from a start time, and passes each
 * fired alarm's index to DrumPadNotifier. startSchedule cancels every alarm, picks hour 19, minute
 * 0 of today or, once that hour has been reached, of tomorrow, saves it as "StartTime" and arms
 * one alarm per offset. onReboot reads the saved time back and re-arms only the offsets still in
 * the future. Alarms are told apart by request code 1000 plus their index, which is how
 * cancelAlarm finds the alarm that scheduleAlarm created.
 */
package app.audio.segment;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import com.brarato.mixdj.receivers.BeggarAlarmReceiver;

import app.core.common.Logger;

import java.util.Calendar;

public class BeggarAlarmScheduler {

	public static final long[] dayOffsets;

	static {
		int[] days = new int[]{0, 1, 2, 3, 6, 13};
		dayOffsets = new long[days.length];
		for(int i = 0; i < days.length; i++) {
			// The product is evaluated in int before widening; 13 days gives 1,123,200,000 ms,
			// which still fits.
			dayOffsets[i] = days[i] * 24 * 3600 * 1000;
		}
	}

	public final Context context;
	public final AlarmManager alarmManager;
	public final SharedPreferences preferences;
	public final DrumPadNotifier notifier;

	public BeggarAlarmScheduler(Application application, DrumPadNotifier notifier) {
		context = application.getApplicationContext();
		alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		this.notifier = notifier;
		preferences = context.getSharedPreferences("Beggar", Context.MODE_PRIVATE);
	}

	public final void scheduleAlarm(long startTime, int index) {
		Intent intent = new Intent(context, BeggarAlarmReceiver.class);
		intent.putExtra("index", index);

		// FLAG_UPDATE_CURRENT reuses a PendingIntent with the same request code and replaces its
		// index extra, so scheduling an index again replaces its alarm instead of adding a second
		// one.
		PendingIntent pending = PendingIntent
				.getBroadcast(context, 1000 + index, intent, PendingIntent.FLAG_UPDATE_CURRENT);

		// index must lie between 0 and dayOffsets.length - 1, or this lookup throws
		// ArrayIndexOutOfBoundsException.
		long millis = startTime + dayOffsets[index];

		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP,
			                                       millis, pending);
		} else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			alarmManager.setExact(AlarmManager.RTC_WAKEUP,
			                      millis, pending);
		} else {
			alarmManager.set(AlarmManager.RTC_WAKEUP,
			                 millis, pending);
		}
	}

	public void onReboot() {
		Logger.debug("BeggarNotificationManager", "onReboot");
		long startTime = preferences.getLong("StartTime", -1);
		if(startTime == -1) {
			Logger.debug("BeggarNotificationManager", "No Start Time");
			return;
		}
		Logger.debug("BeggarNotificationManager", "StartTime " + startTime);
		long now = System.currentTimeMillis();
		for(int i = 0; i < dayOffsets.length; i++) {
			if(startTime + dayOffsets[i] <= now) {
				cancelAlarm(i);
			} else {
				scheduleAlarm(startTime, i);
			}
		}
	}

	public final void cancelAlarm(int i) {
		Intent intent = new Intent(context, BeggarAlarmReceiver.class);

		PendingIntent pending = PendingIntent
				.getBroadcast(context, 1000 + i, intent, PendingIntent.FLAG_NO_CREATE);

		if(pending != null) {
			alarmManager.cancel(pending);
		}
	}

	public void startSchedule() {
		for(int i = 0; i < dayOffsets.length; i++) {
			cancelAlarm(i);
		}

		Calendar calendar = Calendar.getInstance();
		// For example, at 20:30 the start moves to 19:00 the next day, while at 18:59 it stays
		// today.
		if(calendar.get(Calendar.HOUR_OF_DAY) >= 19) {
			calendar.add(Calendar.DAY_OF_MONTH, 1);
		}
		calendar.set(Calendar.HOUR_OF_DAY, 19);
		calendar.set(Calendar.MINUTE, 0);
		long startTime = calendar.getTimeInMillis();

		preferences.edit().putLong("StartTime", startTime).apply();

		for(int i = 0; i < dayOffsets.length; i++) {
			scheduleAlarm(startTime, i);
		}
	}

	public void onAlarmReceived(Intent intent) {
		// A missing "index" extra yields -1, and no notification is shown.
		int index = intent.getExtras().getInt("index", -1);
		if(index == -1) {
			return;
		}

		notifier.showDrumPadNotification(index);
	}
}
