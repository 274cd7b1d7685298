// Stand-in for androidx.databinding.DataBindingComponent (real name) = the shrunk b.l.f_2.
package androidx.databinding;

public interface DataBindingComponent extends b.l.f_2 {
}
