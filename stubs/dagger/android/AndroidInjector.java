// Stands for dagger-android's AndroidInjector (real name): the injector of one target type, and
// its Factory that builds the injector for one target instance. Extends the shrunk twin f.a.a_2,
// whose a(instance) is the inject method.
package dagger.android;

public interface AndroidInjector<T> extends f.a.a_2<T> {

    interface Factory<T> {
        AndroidInjector<T> create(T instance);
    }
}
