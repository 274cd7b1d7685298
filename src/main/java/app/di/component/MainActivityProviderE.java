package app.di.component;

import javax.inject.Provider;

public class MainActivityProviderE implements Provider {

  public final AppComponentImpl.MainActivitySubcomponentImpl mainActivit;

  public MainActivityProviderE(
          AppComponentImpl.MainActivitySubcomponentImpl mainActivit) {
    this.mainActivit = mainActivit;
  }

  /**
   * Each call creates a fresh MainFragmentSubcomponentFactory tied to the held activity
   * subcomponent.
   */
  @Override
  public Object get() {
    return mainActivit.new MainFragmentSubcomponentFactory();
  }
}
