// Stand-in for RxJava 2 internal.functions.ObjectHelper (shrunk): a(object, message) =
// requireNonNull, handed on to java.util.Objects.
package g.a.e.b;

import java.util.Objects;

public final class b_2 {
    public static <T> T a(T object, String message) {
        return Objects.requireNonNull(object, message);
    }
}
