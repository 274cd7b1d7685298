/*
 * Declares an AndroidInjector for MainActivity and its nested creating factory type.
 */
package app.di.module;

import com.brarato.mixdj.MainActivity;

import dagger.android.AndroidInjector;

public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
  interface Factory extends AndroidInjector.Factory<MainActivity> {}
}
