// Stand-in for AndroidX core's Consumer (shrunk): accept(value).
package b.i.g;

public interface a_2<T> {
    void accept(T value);
}
