/*
 * Declares an AndroidInjector for PadFragment and its nested creating factory type.
 */
package app.di.module;

import app.ui.fragments.PadFragment;

import dagger.android.AndroidInjector;

public interface PadFragmentSubcomponent extends AndroidInjector<PadFragment> {
  interface Factory extends AndroidInjector.Factory<PadFragment> {}
}
