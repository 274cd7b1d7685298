package app.di.component;

import javax.inject.Provider;

public class MainActivityProviderC implements Provider {

  public final AppComponentImpl.MainActivitySubcomponentImpl mainActivit;

  public MainActivityProviderC(
          AppComponentImpl.MainActivitySubcomponentImpl mainActivit) {
    this.mainActivit = mainActivit;
  }

  /**
   * Each call creates a fresh LooperFragmentSubcomponentFactory tied to the held activity
   * subcomponent.
   */
  @Override
  public Object get() {
    return mainActivit.new LooperFragmentSubcomponentFactory();
  }
}
