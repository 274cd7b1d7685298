/*
 * Declares an AndroidInjector for LooperFragment and its nested creating factory type.
 */
package app.di.module;

import com.brarato.mixdj.views.LooperFragment;

import dagger.android.AndroidInjector;

public interface LooperFragmentSubcomponent extends AndroidInjector<LooperFragment> {
  interface Factory extends AndroidInjector.Factory<LooperFragment> {}
}
