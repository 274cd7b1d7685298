// Stands for androidx.navigation.NavDirections (shrunk): the same as the real-named
// androidx.navigation.NavDirections, which it extends so either name is accepted.
package b.u;

import androidx.navigation.NavDirections;

public interface o extends NavDirections {
}
