// Stand-in for the data-binding library's R.id (shrunk): dataBinding, the view-tag key under which
// a binding root keeps its binding; the same id as androidx.databinding.library.R.id.dataBinding.
package b.l.a;

public final class a_2 {
    public static final int dataBinding = androidx.databinding.library.R.id.dataBinding;

    private a_2() {
    }
}
