// Stand-in for the companion of androidx.lifecycle.DefaultLifecycleObserver's default methods
// (shrunk): the default callback bodies, which do nothing.
package b.q;

public final class c_2 {
    private c_2() {
    }

    public static void a(d_2 observer, n owner) {
    }

    public static void b(d_2 observer, n owner) {
    }

    public static void c(d_2 observer, n owner) {
    }

    public static void d(d_2 observer, n owner) {
    }

    public static void e(d_2 observer, n owner) {
    }
}
