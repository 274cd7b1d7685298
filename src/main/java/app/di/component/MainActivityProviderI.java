package app.di.component;

import javax.inject.Provider;

public class MainActivityProviderI implements Provider {

  public final AppComponentImpl.MainActivitySubcomponentImpl mainActivit;

  public MainActivityProviderI(
          AppComponentImpl.MainActivitySubcomponentImpl mainActivit) {
    this.mainActivit = mainActivit;
  }

  /**
   * Each call creates a fresh PersonalFragmentSubcomponentFactory tied to the held activity
   * subcomponent.
   */
  @Override
  public Object get() {
    return mainActivit.new PersonalFragmentSubcomponentFactory();
  }
}
