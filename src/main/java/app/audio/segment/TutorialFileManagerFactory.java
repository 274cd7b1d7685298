/*
 * Each get() builds a new TutorialFileManager from the Application, PackFileManager, gson object
 * and AbTestManager its four providers return, in that constructor order. The manager keeps the
 * application context, the gson object and the AbTestManager it is given.
 */
package app.audio.segment;

import android.app.Application;

import d.g.c.p;

import f.b.d_2;

import h.a.a_2;

public final class TutorialFileManagerFactory implements d_2 {
  public final a_2<Application> applicationProvider;
  public final a_2<PackFileManager> packFileManagerProvider;
  public final a_2<p> gsonProvider;
  public final a_2<AbTestManager> abTestManagerProvider;

  public TutorialFileManagerFactory(a_2<Application> applicationProvider, a_2<PackFileManager> packFileManagerProvider,
      a_2<p> gsonProvider, a_2<AbTestManager> abTestManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.packFileManagerProvider = packFileManagerProvider;
    this.gsonProvider = gsonProvider;
    this.abTestManagerProvider = abTestManagerProvider;
  }

  @Override
  public Object get() {
    return new TutorialFileManager(this.applicationProvider.get(), this.packFileManagerProvider.get(),
        this.gsonProvider.get(),
        this.abTestManagerProvider.get());
  }
}
