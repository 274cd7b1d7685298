// Stands for javax.inject.Provider (shrunk copy): something that hands out an instance on get().
// Hands on to nothing; the project's factories implement it.
package h.a;

public interface a_2<T> {
    T get();
}
