package app.di.component;

import javax.inject.Provider;

public class MainFragmentProviderE implements Provider {

    public final AppComponentImpl.MainActivitySubcomponentImpl.MainFragmentInjector mainFragmen;

    public MainFragmentProviderE(
            AppComponentImpl.MainActivitySubcomponentImpl.MainFragmentInjector mainFragmen) {
        this.mainFragmen = mainFragmen;
    }

    /**
     * Each call creates a new ProjectsFragmentSubcomponentFactory bound to the held
     * MainFragmentInjector instance.
     */
    @Override
    public Object get() {
        return mainFragmen.new ProjectsFragmentSubcomponentFactory();
    }
}
