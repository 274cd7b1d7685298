// Stand-in for androidx.databinding.DataBindingComponent (shrunk); the real-named
// DataBindingComponent extends it.
package b.l;

public interface f_2 {
}
