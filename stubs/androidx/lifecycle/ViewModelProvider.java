// Stand-in for androidx.lifecycle.ViewModelProvider (real name): only its Factory is named, which
// is the shrunk b.q.E.b_2 under its real name (b.q.E does the providing).
package androidx.lifecycle;

public class ViewModelProvider {
    private ViewModelProvider() {
    }

    public interface Factory extends b.q.E.b_2 {
    }
}
