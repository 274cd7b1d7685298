package app.di.component;

import javax.inject.Provider;

public class MainFragmentProviderC implements Provider {

    public final AppComponentImpl.MainActivitySubcomponentImpl.MainFragmentInjector mainFragmen;

    public MainFragmentProviderC(
            AppComponentImpl.MainActivitySubcomponentImpl.MainFragmentInjector mainFragmen) {
        this.mainFragmen = mainFragmen;
    }

    /**
     * Each call creates a new PadGridFragmentSubcomponentFactory bound to the held
     * MainFragmentInjector instance.
     */
    @Override
    public Object get() {
        return mainFragmen.new PadGridFragmentSubcomponentFactory();
    }
}
