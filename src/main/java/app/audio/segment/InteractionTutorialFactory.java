/*
 * Creates a new InteractionTutorial on each get call, for the Activity that the injected provider
 * returns at that moment.
 */
package app.audio.segment;

import android.app.Activity;

import f.b.d_2;

import h.a.a_2;

public final class InteractionTutorialFactory implements d_2 {
  public final a_2<Activity> activityProvider;

  public InteractionTutorialFactory(a_2<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public InteractionTutorial get() {
    return new InteractionTutorial(activityProvider.get());
  }
}
