package app.di.component;

import javax.inject.Provider;

public class MainFragmentProviderA implements Provider {

    public final AppComponentImpl.MainActivitySubcomponentImpl.MainFragmentInjector mainFragmen;

    public MainFragmentProviderA(
            AppComponentImpl.MainActivitySubcomponentImpl.MainFragmentInjector mainFragmen) {
        this.mainFragmen = mainFragmen;
    }

    /**
     * Each call creates a new PadFragmentSubcomponentFactory bound to the held
     * MainFragmentInjector instance.
     */
    @Override
    public Object get() {
        return mainFragmen.new PadFragmentSubcomponentFactory();
    }
}
