// Stand-in for RxJava 2 internal.functions.Functions (shrunk): c = the empty Action, a(value) = a
// Callable that returns value.
package g.a.e.b;

import io.reactivex.rxjava3.functions.Action;

import java.util.concurrent.Callable;

public final class a_2 {
    public static final Action c = () -> { };

    public static <T> Callable<T> a(T value) {
        return () -> value;
    }
}
