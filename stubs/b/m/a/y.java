// Stands for androidx.fragment.app.FragmentManager (shrunk). Hands on to the platform
// android.app.FragmentManager it wraps: a() begins a transaction, b(tag) finds a fragment by tag.
package b.m.a;

import android.app.FragmentManager;

public class y {
    final FragmentManager manager;

    y(FragmentManager manager) {
        this.manager = manager;
    }

    /** beginTransaction. */
    public G a() {
        return new G(manager.beginTransaction());
    }

    /** findFragmentByTag. */
    public h_2 b(String tag) {
        return (h_2) manager.findFragmentByTag(tag);
    }
}
