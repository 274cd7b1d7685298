/*
 * Declares an AndroidInjector for DebugFragment and its nested creating factory type.
 */
package app.di.module;

import com.brarato.mixdj.views.DebugFragment;

import dagger.android.AndroidInjector;

public interface DebugFragmentSubcomponent extends AndroidInjector<DebugFragment> {
    interface Factory extends AndroidInjector.Factory<DebugFragment> {}
}
