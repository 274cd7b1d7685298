package app.di.component;

import javax.inject.Provider;

public class MainActivityProviderG implements Provider {

  public final AppComponentImpl.MainActivitySubcomponentImpl mainActivit;

  public MainActivityProviderG(
          AppComponentImpl.MainActivitySubcomponentImpl mainActivit) {
    this.mainActivit = mainActivit;
  }

  /**
   * Each call creates a fresh PacksFragmentSubcomponentFactory tied to the held activity
   * subcomponent.
   */
  @Override
  public Object get() {
    return mainActivit.new PacksFragmentSubcomponentFactory();
  }
}
