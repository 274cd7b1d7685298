package app.audio.segment;

import android.app.Application;

import app.cache.repository.TutorialRepository;

import f.b.c_2;
import f.b.d_2;

import h.a.a_2;

public final class DebugManagerFactory implements d_2 {
      public DebugManagerFactory(a_2<Application> applicationProvider, a_2<PackManager> debugSettingsProvider, a_2<TutorialRepository> analyticsProvider) {
          this.applicationProvider = applicationProvider;
          this.debugSettingsProvider = debugSettingsProvider;
          this.analyticsProvider = analyticsProvider;
      }

      @Override public Object get() {
            // Only the Application is resolved here; the other two reach DebugManager as
            // providers.
            return new DebugManager(applicationProvider.get(), c_2.a(debugSettingsProvider), c_2.a(analyticsProvider));
      }


      public final a_2<Application> applicationProvider;
      public final a_2<PackManager> debugSettingsProvider;
      public final a_2<TutorialRepository> analyticsProvider;
}
