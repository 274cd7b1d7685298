/*
 * Creates ViewModels by finding a Provider in the class-keyed map and calling it; an exact key is
 * tried first, then a subtype key.
 */
package app.di.factory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Provider;

public class ViewModelFactory implements ViewModelProvider.Factory {
    public final Map<Class<? extends ViewModel>, Provider<ViewModel>> creators;

    public ViewModelFactory(final Map<Class<? extends ViewModel>,
            Provider<ViewModel>> creators) {
        this.creators = creators;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Provider<ViewModel> creator = creators.get(modelClass);
        // The loop has no break, so when several registered classes are subtypes of modelClass,
        // the last one in the map's iteration order wins.
        if (creator == null) {
            for (Map.Entry<Class<? extends ViewModel>, Provider<ViewModel>> entry : creators.entrySet()) {
                if (modelClass.isAssignableFrom(entry.getKey())) {
                    creator = entry.getValue();
                }
            }
        }

        // Reached when nothing matches, for example when the map is empty.
        if (creator == null) {
            throw new IllegalArgumentException("unknown model class " + modelClass);
        }

        return (T) creator.get();
    }
}
