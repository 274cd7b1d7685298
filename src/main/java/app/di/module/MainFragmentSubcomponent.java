/*
 * Declares an AndroidInjector for MainFragment and its nested creating factory type.
 */
package app.di.module;

import com.brarato.mixdj.views.MainFragment;

import dagger.android.AndroidInjector;

public interface MainFragmentSubcomponent extends AndroidInjector<MainFragment> {
  interface Factory extends AndroidInjector.Factory<MainFragment> {}
}
