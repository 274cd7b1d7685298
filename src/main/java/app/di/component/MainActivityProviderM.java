package app.di.component;

import javax.inject.Provider;

public class MainActivityProviderM implements Provider {

  public final AppComponentImpl.MainActivitySubcomponentImpl mainActivit;

  public MainActivityProviderM(
          AppComponentImpl.MainActivitySubcomponentImpl mainActivit) {
    this.mainActivit = mainActivit;
  }

  /**
   * Each call creates a fresh TutorialCompletedFragmentSubcomponentFactory tied to the held
   * activity subcomponent.
   */
  @Override
  public Object get() {
    return mainActivit.new TutorialCompletedFragmentSubcomponentFactory();
  }
}
