/*
 * Declares an AndroidInjector for PacksFragment and its nested creating factory type.
 */
package app.di.module;

import com.brarato.mixdj.views.PacksFragment;

import dagger.android.AndroidInjector;

public interface PacksFragmentSubcomponent extends AndroidInjector<PacksFragment> {
  interface Factory extends AndroidInjector.Factory<PacksFragment> {}
}
