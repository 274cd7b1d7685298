/*
 * Each get() builds a new AbTestManager from the Application and AppDatabase its two providers
 * return, so every call reruns the constructor's preference reads, upgrade steps and channel
 * check.
 */
package app.audio.segment;

import android.app.Application;

import com.brarato.mixdj.models.AppDatabase;

import f.b.d_2;

import h.a.a_2;

public final class AbTestManagerFactory implements d_2 {
  public final a_2<Application> applicationProvider;
  public final a_2<AppDatabase> databaseProvider;

  public AbTestManagerFactory(a_2<Application> applicationProvider, a_2<AppDatabase> databaseProvider) {
    this.applicationProvider = applicationProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public Object get() {
    return new AbTestManager(this.applicationProvider.get(), this.databaseProvider.get());
  }
}
