/*
 * Each call to get returns a new PadFragmentSubcomponentFactory of MainFragmentInjector, which is
 * a different type from the one of the same name under PersonalFragmentInjector.
 */
package app.di.component;

import javax.inject.Provider;

public class MainFragmentProviderA implements Provider {

    public final AppComponentImpl.MainActivitySubcomponentImpl.MainFragmentInjector injector;

    public MainFragmentProviderA(
            AppComponentImpl.MainActivitySubcomponentImpl.MainFragmentInjector injector) {
        this.injector = injector;
    }

    @Override
    public Object get() {
        return injector.new PadFragmentSubcomponentFactory();
    }
}
