package app.receiver;

import android.content.Context;
import android.content.Intent;

import app.audio.segment.BeggarAlarmScheduler;
import app.core.common.Logger;

import f.a.c_2;

public class RebootReceiver extends c_2 {

	/**
	 * Called when the device has been rebooted.
	 */
    @Override
	public void onReceive(Context context, Intent intent) {
		super.onReceive(context, intent);
		Logger.debug("RebootReceiver", "Started");

		// super.onReceive injects alarmScheduler before it is used here.
		alarmScheduler.onReboot();
	}

    public BeggarAlarmScheduler alarmScheduler;
}
