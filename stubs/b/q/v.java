// Stand-in for androidx.lifecycle.Observer (shrunk): a(value) = onChanged.
package b.q;

public interface v<T> {
    void a(T value);
}
