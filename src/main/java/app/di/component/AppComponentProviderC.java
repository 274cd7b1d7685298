/*
 * Each call to get returns a new MainActivitySubcomponentFactory, created as an inner instance of
 * the AppComponentImpl held here.
 */
package app.di.component;

import javax.inject.Provider;

public class AppComponentProviderC implements Provider {

    public final AppComponentImpl component;

    public AppComponentProviderC(
            AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new MainActivitySubcomponentFactory();
    }
}
