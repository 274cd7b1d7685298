// Stands for dagger-android's DispatchingAndroidInjector: injects an instance through the
// injector factory bound to its exact class in the map the component gives (values are
// providers of AndroidInjector.Factory). The component constructs it and writes it to the
// injecting bases' androidInjector fields.
package dagger.android;

import java.util.Map;

import javax.inject.Provider;

public final class DispatchingAndroidInjector<T> implements AndroidInjector<T> {
    private final Map<Class<?>, ? extends Provider<?>> injectorFactories;

    public DispatchingAndroidInjector(Map<Class<?>, ? extends Provider<?>> injectorFactories) {
        this.injectorFactories = injectorFactories;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void a(T instance) {
        Provider<?> factoryProvider = injectorFactories.get(instance.getClass());
        if (factoryProvider == null) {
            throw new IllegalArgumentException(
                    "No injector factory bound for " + instance.getClass());
        }
        AndroidInjector.Factory<T> factory = (AndroidInjector.Factory<T>) factoryProvider.get();
        factory.create(instance).a(instance);
    }
}
