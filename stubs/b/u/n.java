// Stands for androidx.navigation.NavDestination (shrunk): one destination of the navigation
// graph, field c its id; c(actionId) gives the action it declares under that id, or null.
// Built by b.u.j_2 from the graph resource.
package b.u;

import java.util.HashMap;
import java.util.Map;

public class n {
    public final int c;
    final String className;
    final Map<Integer, Action> actions = new HashMap<>();

    n(int id, String className) {
        this.c = id;
        this.className = className;
    }

    /** getAction. */
    public Action c(int actionId) {
        // Only the destination's own actions are searched here, while NavDestination falls back to
        // its parent graph's actions.
        return actions.get(actionId);
    }

    /** An action of the graph: where it goes, what it pops first, the exit animation. */
    public static final class Action {
        final int destinationId;
        final int popUpTo;
        final boolean popUpToInclusive;
        final int exitAnim;

        Action(int destinationId, int popUpTo, boolean popUpToInclusive, int exitAnim) {
            this.destinationId = destinationId;
            this.popUpTo = popUpTo;
            this.popUpToInclusive = popUpToInclusive;
            this.exitAnim = exitAnim;
        }
    }
}
