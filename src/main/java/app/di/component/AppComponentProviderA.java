/*
 * Each call to get returns a new BeggarAlarmReceiverSubcomponentFactory, created as an inner
 * instance of the AppComponentImpl held here.
 */
package app.di.component;

import javax.inject.Provider;

public class AppComponentProviderA implements Provider {

    public final AppComponentImpl component;

    public AppComponentProviderA(
            AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new BeggarAlarmReceiverSubcomponentFactory();
    }
}
