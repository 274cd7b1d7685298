// Stand-in for androidx.arch.core.util.Function (shrunk): apply(input) -> output.
package b.c.a.c;

public interface a_2<I, O> {
    O apply(I input);
}
