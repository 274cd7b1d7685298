// Stand-in for androidx.lifecycle.ViewModelProvider (shrunk): a(class) = get, which keeps one view
// model per store and class and makes missing ones through the factory. b_2 = Factory. Stores
// per owner come from a.a.b.b.c_2.a(owner, factory).
package b.q;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;

public class E {
    private final ViewModelStore store;
    private final b_2 factory;

    public E(ViewModelStore store, b_2 factory) {
        this.store = store;
        this.factory = factory;
    }

    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T a(Class<T> modelClass) {
        // A class without a canonical name gets a key ending in null here, while ViewModelProvider
        // throws IllegalArgumentException for local and anonymous classes.
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + modelClass.getCanonicalName();
        ViewModel viewModel = store.get(key);
        if (modelClass.isInstance(viewModel)) {
            return (T) viewModel;
        }
        viewModel = factory.create(modelClass);
        store.put(key, viewModel);
        return (T) viewModel;
    }

    /** ViewModelProvider.Factory (shrunk). */
    public interface b_2 {
        <T extends ViewModel> T create(Class<T> modelClass);
    }
}
