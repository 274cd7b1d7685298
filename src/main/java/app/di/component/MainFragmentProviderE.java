/*
 * Each call to get returns a new ProjectsFragmentSubcomponentFactory of MainFragmentInjector,
 * which is a different type from the one of the same name under PersonalFragmentInjector.
 */
package app.di.component;

import javax.inject.Provider;

public class MainFragmentProviderE implements Provider {

    public final AppComponentImpl.MainActivitySubcomponentImpl.MainFragmentInjector injector;

    public MainFragmentProviderE(
            AppComponentImpl.MainActivitySubcomponentImpl.MainFragmentInjector injector) {
        this.injector = injector;
    }

    @Override
    public Object get() {
        return injector.new ProjectsFragmentSubcomponentFactory();
    }
}
