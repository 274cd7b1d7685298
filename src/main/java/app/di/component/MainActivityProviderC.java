/*
 * Each call to get returns a new LooperFragmentSubcomponentFactory, created as an inner instance
 * of the MainActivitySubcomponentImpl given to the constructor.
 */
package app.di.component;

import javax.inject.Provider;

public class MainActivityProviderC implements Provider {

  public final AppComponentImpl.MainActivitySubcomponentImpl subcomponent;

  public MainActivityProviderC(
          AppComponentImpl.MainActivitySubcomponentImpl subcomponent) {
    this.subcomponent = subcomponent;
  }

  @Override
  public Object get() {
    return subcomponent.new LooperFragmentSubcomponentFactory();
  }
}
