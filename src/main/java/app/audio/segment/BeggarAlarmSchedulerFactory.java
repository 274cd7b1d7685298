/*
 * Creates a new BeggarAlarmScheduler on every get() call, taking the application and the
 * DrumPadNotifier from applicationProvider and notifierProvider at that moment, so each call
 * yields a separate scheduler.
 */
package app.audio.segment;

import android.app.Application;

import f.b.d_2;

import h.a.a_2;

public final class BeggarAlarmSchedulerFactory implements d_2 {
      public BeggarAlarmSchedulerFactory(a_2<Application> applicationProvider, a_2<DrumPadNotifier> notifierProvider) {
          this.applicationProvider = applicationProvider;
          this.notifierProvider = notifierProvider;
      }

      @Override public Object get() {
            return new BeggarAlarmScheduler(applicationProvider.get(), notifierProvider.get());
      }


      public final a_2<Application> applicationProvider;
      public final a_2<DrumPadNotifier> notifierProvider;
}
