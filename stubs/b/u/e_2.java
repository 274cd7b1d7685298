// Stands for androidx.navigation.NavArgs (shrunk): a marker for a destination's argument class.
package b.u;

public interface e_2 {
}
