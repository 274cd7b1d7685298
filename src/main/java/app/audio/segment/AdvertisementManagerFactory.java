/*
 * Each get() builds a new AdvertisementManager from the Activity, Clock and FlurryManager its
 * providers return. Each instance has its own listener list, handler and 30 s interstitial timer,
 * so separate instances do not share rate limiting.
 */
package app.audio.segment;

import android.app.Activity;

import app.core.common.Clock;

import f.b.d_2;

import h.a.a_2;

public final class AdvertisementManagerFactory implements d_2 {
  public final a_2<Activity> activityProvider;
  public final a_2<Clock> clockProvider;
  public final a_2<FlurryManager> analyticsProvider;

  public AdvertisementManagerFactory(a_2<Activity> activityProvider, a_2<Clock> clockProvider, a_2<FlurryManager> analyticsProvider) {
    this.activityProvider = activityProvider;
    this.clockProvider = clockProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public Object get() {
    return new AdvertisementManager(this.activityProvider.get(), this.clockProvider.get(), this.analyticsProvider.get());
  }
}
