// Stands for dagger.android.AndroidInjector (shrunk): a(instance) writes the injected fields of
// one instance. dagger.android.AndroidInjector (the real name, used by the component interfaces)
// extends it, so one injector object serves both names.
package f.a;

public interface a_2<T> {
    void a(T instance);
}
