/*
 * Declares an AndroidInjector for PreferenceFragment and its nested creating factory type.
 */
package app.di.module;

import com.brarato.mixdj.views.PreferenceFragment;

import dagger.android.AndroidInjector;

public interface PreferenceFragmentSubcomponent extends AndroidInjector<PreferenceFragment> {
  interface Factory extends AndroidInjector.Factory<PreferenceFragment> {}
}
