/*
 * Each call to get returns a new TutorialFragmentSubcomponentFactory, created as an inner instance
 * of the MainActivitySubcomponentImpl given to the constructor.
 */
package app.di.component;

import javax.inject.Provider;

public class MainActivityProviderO implements Provider {

  public final AppComponentImpl.MainActivitySubcomponentImpl subcomponent;

  public MainActivityProviderO(
          AppComponentImpl.MainActivitySubcomponentImpl subcomponent) {
    this.subcomponent = subcomponent;
  }

  @Override
  public Object get() {
    return subcomponent.new TutorialFragmentSubcomponentFactory();
  }
}
