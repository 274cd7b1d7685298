package app.di.component;

import javax.inject.Provider;

public class PersonalFragmentProviderC implements Provider {

    public final AppComponentImpl.MainActivitySubcomponentImpl.PersonalFragmentInjector personalFragmen;

    public PersonalFragmentProviderC(
            AppComponentImpl.MainActivitySubcomponentImpl.PersonalFragmentInjector personalFragmen) {
        this.personalFragmen = personalFragmen;
    }

    /**
     * Returns a new PadGridFragmentSubcomponentFactory of PersonalFragmentInjector, not the
     * same-named one under MainFragmentInjector.
     */
    @Override
    public Object get() {
        return personalFragmen.new PadGridFragmentSubcomponentFactory();
    }
}
