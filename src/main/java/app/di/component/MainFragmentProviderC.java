package app.di.component;

import javax.inject.Provider;

public class MainFragmentProviderC implements Provider {

    public final AppComponentImpl.MainActivitySubcomponentImpl.MainFragmentInjector injector;

    public MainFragmentProviderC(
            AppComponentImpl.MainActivitySubcomponentImpl.MainFragmentInjector injector) {
        this.injector = injector;
    }

    /**
     * Each call creates a new RecentPacksFragmentSubcomponentFactory bound to the held
     * MainFragmentInjector instance.
     */
    @Override
    public Object get() {
        return injector.new RecentPacksFragmentSubcomponentFactory();
    }
}
