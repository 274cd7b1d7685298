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

		// alarmScheduler is never assigned in this class; it must be set before a broadcast arrives.
		alarmScheduler.onReboot();
	}

    public BeggarAlarmScheduler alarmScheduler;
}
