// Stands for dagger.Lazy (shrunk): a value computed on the first get() and kept.
// Hands on to nothing; f.b.c_2 implements it.
package f;

public interface a_2<T> {
    T get();
}
