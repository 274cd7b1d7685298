// Stand-in for AndroidX core's Pair (shrunk copy): fields a_5 (first) and b (second).
package b.i.g;

/**
 * Compared by identity here, since AndroidX's Pair has equals and hashCode over both members.
 */
public class c_2<F, S> {
    public final F a_5;
    public final S b;

    public c_2(F first, S second) {
        this.a_5 = first;
        this.b = second;
    }
}
