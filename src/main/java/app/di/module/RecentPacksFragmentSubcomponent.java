/*
 * Declares the injector type for RecentPacksFragment and its factory type, adding no methods
 * beyond those AndroidInjector already defines.
 */
package app.di.module;

import app.ui.fragments.RecentPacksFragment;

import dagger.android.AndroidInjector;

/**
 * Injector for RecentPacksFragment; its Factory creates one per fragment instance.
 */
public interface RecentPacksFragmentSubcomponent extends AndroidInjector<RecentPacksFragment> {
  interface Factory extends AndroidInjector.Factory<RecentPacksFragment> {}
}
