/*
 * Passes each received broadcast intent to the injected BeggarAlarmScheduler; super.onReceive must
 * run first, because it performs the Dagger injection that sets alarmHandler.
 */
package com.brarato.mixdj.receivers;

import android.content.Context;
import android.content.Intent;

import app.audio.segment.BeggarAlarmScheduler;

import dagger.android.DaggerBroadcastReceiver;

import javax.inject.Inject;

public class BeggarAlarmReceiver extends DaggerBroadcastReceiver {

    @Inject
    public BeggarAlarmScheduler alarmHandler;

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        alarmHandler.onAlarmReceived(intent);
    }
}
