/*
 * Declares an AndroidInjector for RebootReceiver and its nested creating factory type.
 */
package app.di.module;

import app.receiver.RebootReceiver;

import dagger.android.AndroidInjector;

public interface RebootReceiverSubcomponent extends AndroidInjector<RebootReceiver> {
  interface Factory extends AndroidInjector.Factory<RebootReceiver> {}
}
