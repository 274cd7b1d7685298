/*
 * Each call to get returns a new RebootReceiverSubcomponentFactory, created as an inner instance
 * of the AppComponentImpl held here.
 */
package app.di.component;

import javax.inject.Provider;

public class AppComponentProviderE implements Provider {

    public final AppComponentImpl component;

    public AppComponentProviderE(
            AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new RebootReceiverSubcomponentFactory();
    }
}
