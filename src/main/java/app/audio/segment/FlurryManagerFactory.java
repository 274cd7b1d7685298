/*
 * Creates a new FlurryManager on each get() call from the application and AbTestManager that
 * applicationProvider and abTestManagerProvider return at that moment.
 */
package app.audio.segment;

import android.app.Application;

import f.b.d_2;

import h.a.a_2;

public final class FlurryManagerFactory implements d_2 {
      public FlurryManagerFactory(a_2<Application> applicationProvider, a_2<AbTestManager> abTestManagerProvider) {
          this.applicationProvider = applicationProvider;
          this.abTestManagerProvider = abTestManagerProvider;
      }

      @Override public Object get() {
            return new FlurryManager(applicationProvider.get(), abTestManagerProvider.get());
      }


      public final a_2<Application> applicationProvider;
      public final a_2<AbTestManager> abTestManagerProvider;
}
