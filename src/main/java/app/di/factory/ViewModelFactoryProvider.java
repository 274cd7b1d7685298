/*
 * Each call to get reads the map from the wrapped provider and returns a new ViewModelFactory
 * around that map.
 */
package app.di.factory;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelFactoryProvider implements Factory {
    public final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>>
            creators;

    public ViewModelFactoryProvider(final Provider<Map<Class<? extends ViewModel>,
            Provider<ViewModel>>> creators) {
        this.creators = creators;
    }

    @Override
    public Object get() {
        return new ViewModelFactory(creators.get());
    }
}
