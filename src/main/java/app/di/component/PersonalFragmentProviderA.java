package app.di.component;

import javax.inject.Provider;

public class PersonalFragmentProviderA implements Provider {

    public final AppComponentImpl.MainActivitySubcomponentImpl.PersonalFragmentInjector personalFragmen;

    public PersonalFragmentProviderA(
            AppComponentImpl.MainActivitySubcomponentImpl.PersonalFragmentInjector personalFragmen) {
        this.personalFragmen = personalFragmen;
    }

    /**
     * Returns a new PadFragmentSubcomponentFactory of PersonalFragmentInjector, not the same-named
     * one under MainFragmentInjector.
     */
    @Override
    public Object get() {
        return personalFragmen.new PadFragmentSubcomponentFactory();
    }
}
