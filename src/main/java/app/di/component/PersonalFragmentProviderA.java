/*
 * Each call to get returns a new PadFragmentSubcomponentFactory of PersonalFragmentInjector, bound
 * to the injector passed in. It is not the type of the same name under MainFragmentInjector.
 */
package app.di.component;

import javax.inject.Provider;

public class PersonalFragmentProviderA implements Provider {

    public final AppComponentImpl.MainActivitySubcomponentImpl.PersonalFragmentInjector injector;

    public PersonalFragmentProviderA(
            AppComponentImpl.MainActivitySubcomponentImpl.PersonalFragmentInjector injector) {
        this.injector = injector;
    }

    @Override
    public Object get() {
        return injector.new PadFragmentSubcomponentFactory();
    }
}
