package app.di.component;

import javax.inject.Provider;

public class PersonalFragmentProviderE implements Provider {

    public final AppComponentImpl.MainActivitySubcomponentImpl.PersonalFragmentInjector personalFragmen;

    public PersonalFragmentProviderE(
            AppComponentImpl.MainActivitySubcomponentImpl.PersonalFragmentInjector personalFragmen) {
        this.personalFragmen = personalFragmen;
    }

    /**
     * Returns a new ProjectsFragmentSubcomponentFactory of PersonalFragmentInjector, not the
     * same-named one under MainFragmentInjector.
     */
    @Override
    public Object get() {
        return personalFragmen.new ProjectsFragmentSubcomponentFactory();
    }
}
