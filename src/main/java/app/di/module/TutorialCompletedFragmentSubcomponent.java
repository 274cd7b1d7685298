/*
 * Declares an AndroidInjector for TutorialCompletedFragment and its nested creating factory type.
 */
package app.di.module;

import com.brarato.mixdj.views.TutorialCompletedFragment;

import dagger.android.AndroidInjector;

public interface TutorialCompletedFragmentSubcomponent extends AndroidInjector<TutorialCompletedFragment> {
  interface Factory extends AndroidInjector.Factory<TutorialCompletedFragment> {}
}
