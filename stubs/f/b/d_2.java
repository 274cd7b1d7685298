// Stands for dagger.internal.Factory (shrunk copy): a provider built by the graph.
// Hands on to h.a.a_2 (the shrunk provider), whose get() it inherits.
package f.b;

import h.a.a_2;

public interface d_2<T> extends a_2<T> {
}
