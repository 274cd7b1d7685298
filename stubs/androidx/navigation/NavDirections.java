// Stands for androidx.navigation.NavDirections (real name, called with shrunk members): an action
// id b() with its arguments a(). The shrunk twin b.u.o extends it.
package androidx.navigation;

import android.os.Bundle;

public interface NavDirections {
    /** getArguments. */
    Bundle a();

    /** getActionId. */
    int b();
}
