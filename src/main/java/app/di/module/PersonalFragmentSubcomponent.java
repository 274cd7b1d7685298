/*
 * Declares an AndroidInjector for PersonalFragment and its nested creating factory type.
 */
package app.di.module;

import com.brarato.mixdj.views.PersonalFragment;

import dagger.android.AndroidInjector;

public interface PersonalFragmentSubcomponent extends AndroidInjector<PersonalFragment> {
  interface Factory extends AndroidInjector.Factory<PersonalFragment> {}
}
