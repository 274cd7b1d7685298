/*
 * Declares an AndroidInjector for ProjectsFragment and its nested creating factory type.
 */
package app.di.module;

import app.ui.fragments.ProjectsFragment;

import dagger.android.AndroidInjector;

public interface ProjectsFragmentSubcomponent extends AndroidInjector<ProjectsFragment> {
  interface Factory extends AndroidInjector.Factory<ProjectsFragment> {}
}
