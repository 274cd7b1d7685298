/*
 * Factory that builds a new FilePlayer on each get, reading the Application from the injected
 * provider at that moment.
 */
package app.core.common;

import android.app.Application;

import f.b.d_2;

import h.a.a_2;

public final class FilePlayerFactory implements d_2 {
  public final a_2<Application> applicationProvider;

  public FilePlayerFactory(a_2<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Object get() {
    return new FilePlayer(applicationProvider.get());
  }
}
