/*
 * Declares an AndroidInjector for TutorialFragment and its nested creating factory type.
 */
package app.di.module;

import com.brarato.mixdj.views.TutorialFragment;

import dagger.android.AndroidInjector;

public interface TutorialFragmentSubcomponent extends AndroidInjector<TutorialFragment> {
  interface Factory extends AndroidInjector.Factory<TutorialFragment> {}
}
