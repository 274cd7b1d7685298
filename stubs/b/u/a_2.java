// Stands for androidx.navigation.ActionOnlyNavDirections (shrunk): directions that are just an
// action id, with no arguments.
package b.u;

import android.os.Bundle;

/**
 * There is no equals or hashCode here, unlike ActionOnlyNavDirections, which compares action ids.
 */
public class a_2 implements o {
    private final int actionId;

    public a_2(int actionId) {
        this.actionId = actionId;
    }

    @Override
    public Bundle a() {
        return new Bundle();
    }

    @Override
    public int b() {
        return actionId;
    }
}
