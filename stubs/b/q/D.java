// Stand-in for androidx.lifecycle.ViewModel (shrunk copy): the same class as the real-named one.
package b.q;

import androidx.lifecycle.ViewModel;

public abstract class D extends ViewModel {
}
