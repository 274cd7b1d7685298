/*
 * Declares an AndroidInjector for TutorialListFragment and its nested creating factory type.
 */
package app.di.module;

import com.brarato.mixdj.views.TutorialListFragment;

import dagger.android.AndroidInjector;

public interface TutorialListFragmentSubcomponent extends AndroidInjector<TutorialListFragment> {
  interface Factory extends AndroidInjector.Factory<TutorialListFragment> {}
}
