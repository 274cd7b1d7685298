/*
 * Creates a new DebugManager on each get() call. Only the application is resolved at once; the
 * PackManager and TutorialRepository providers are passed through c_2.a without get() being
 * called, because the constructor takes a_2 values for them rather than instances.
 */
package app.audio.segment;

import android.app.Application;

import app.cache.repository.TutorialRepository;

import f.b.c_2;
import f.b.d_2;

import h.a.a_2;

public final class DebugManagerFactory implements d_2 {
      public DebugManagerFactory(a_2<Application> applicationProvider, a_2<PackManager> packManagerProvider, a_2<TutorialRepository> tutorialRepositoryProvider) {
          this.applicationProvider = applicationProvider;
          this.packManagerProvider = packManagerProvider;
          this.tutorialRepositoryProvider = tutorialRepositoryProvider;
      }

      @Override public Object get() {
            return new DebugManager(applicationProvider.get(), c_2.a(packManagerProvider), c_2.a(tutorialRepositoryProvider));
      }


      public final a_2<Application> applicationProvider;
      public final a_2<PackManager> packManagerProvider;
      public final a_2<TutorialRepository> tutorialRepositoryProvider;
}
