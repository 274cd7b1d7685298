package app.di.module;

import app.ui.fragments.PadGridFragment;

import dagger.android.AndroidInjector;

/**
 * Injector for PadGridFragment; its Factory creates one per fragment instance.
 */
public interface PadGridFragmentSubcomponent extends AndroidInjector<PadGridFragment> {
  interface Factory extends AndroidInjector.Factory<PadGridFragment> {}
}
