// Stands for androidx.fragment.app.FragmentTransaction (shrunk). Hands on to the platform
// android.app.FragmentTransaction it wraps: a(container, fragment, tag, op) adds (op 1) or
// replaces (op 2) a fragment in a container view, a() commits.
package b.m.a;

import android.app.FragmentTransaction;

public class G {
    private final FragmentTransaction transaction;

    G(FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    /** doAddOp: op 1 = add, op 2 = replace. */
    public void a(int containerViewId, h_2 fragment, String tag, int op) {
        if (op == 2) {
            transaction.replace(containerViewId, fragment, tag);
        } else {
            transaction.add(containerViewId, fragment, tag);
        }
    }

    /** commit. */
    public int a() {
        return transaction.commit();
    }
}
