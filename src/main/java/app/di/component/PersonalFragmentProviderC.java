/*
 * Hands out a new RecentPacksFragmentSubcomponentFactory on each get call. Each one is created as
 * an inner instance of the PersonalFragmentInjector passed to the constructor, so every factory it
 * yields depends on that one injector.
 */
package app.di.component;

import javax.inject.Provider;

public class PersonalFragmentProviderC implements Provider {

    public final AppComponentImpl.MainActivitySubcomponentImpl.PersonalFragmentInjector injector;

    public PersonalFragmentProviderC(
            AppComponentImpl.MainActivitySubcomponentImpl.PersonalFragmentInjector injector) {
        this.injector = injector;
    }

    /**
     * Returns a new RecentPacksFragmentSubcomponentFactory of PersonalFragmentInjector, not the
     * same-named one under MainFragmentInjector.
     */
    @Override
    public Object get() {
        return injector.new RecentPacksFragmentSubcomponentFactory();
    }
}
