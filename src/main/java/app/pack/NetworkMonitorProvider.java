/*
 * Builds a new PackServiceImpl.NetworkMonitor on each get() call, passing the Application taken
 * from the injected provider.
 */
package app.pack;

import android.app.Application;

import f.b.d_2;

import h.a.a_2;

public final class NetworkMonitorProvider implements d_2 {
  public final a_2<Application> applicationProvider;

  public NetworkMonitorProvider(
      a_2<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override public Object get() {
    return new PackServiceImpl.NetworkMonitor(applicationProvider.get());
  }
}
