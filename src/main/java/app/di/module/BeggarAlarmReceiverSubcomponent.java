/*
 * Declares an AndroidInjector for BeggarAlarmReceiver and its nested creating factory type.
 */
package app.di.module;

import com.brarato.mixdj.receivers.BeggarAlarmReceiver;

import dagger.android.AndroidInjector;

public interface BeggarAlarmReceiverSubcomponent extends AndroidInjector<BeggarAlarmReceiver> {
  interface Factory extends AndroidInjector.Factory<BeggarAlarmReceiver> {}
}
