package app.di.component;

import javax.inject.Provider;

public class MainActivityProviderA implements Provider {

  public final AppComponentImpl.MainActivitySubcomponentImpl mainActivit;

  public MainActivityProviderA(
          AppComponentImpl.MainActivitySubcomponentImpl mainActivit) {
    this.mainActivit = mainActivit;
  }

  /**
   * Each call creates a fresh DebugFragmentSubcomponentFactory tied to the held activity
   * subcomponent.
   */
  @Override
  public Object get() {
    return mainActivit.new DebugFragmentSubcomponentFactory();
  }
}
