/*
 * Builds a new PackServiceImpl on each get() call, pulling the Application, resourcesCall, gson,
 * NetworkMonitor and AbTestManager from their injected providers at that moment. The constructor
 * only stores the providers, so no dependency is fetched until get() runs.
 */
package app.pack;

import android.app.Application;

import app.audio.segment.AbTestManager;

import f.b.d_2;

import h.a.a_2;

import i.e_2;

public final class PackServiceImplProvider implements d_2 {
  public final a_2<Application> applicationProvider;
  public final a_2<e_2> resourcesCallProvider;
  public final a_2<d.g.c.p> gsonProvider;
  public final a_2<PackServiceImpl.NetworkMonitor> networkMonitorProvider;
  public final a_2<AbTestManager> abTestManagerProvider;

  public PackServiceImplProvider(
      a_2<Application> applicationProvider,
      a_2<e_2> resourcesCallProvider,
      a_2<d.g.c.p> gsonProvider,
      a_2<PackServiceImpl.NetworkMonitor> networkMonitorProvider,
      a_2<AbTestManager> abTestManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.resourcesCallProvider = resourcesCallProvider;
    this.gsonProvider = gsonProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.abTestManagerProvider = abTestManagerProvider;
  }

  /**
   * Each call returns a separate instance with its own resourceLoad state.
   */
  @Override public Object get() {
    return new PackServiceImpl(applicationProvider.get(), resourcesCallProvider.get(),
        gsonProvider.get(), networkMonitorProvider.get(), abTestManagerProvider.get());
  }
}
