// Stand-in for AppCompat's AnimatedStateListDrawableCompat (shrunk): the platform
// android.graphics.drawable.AnimatedStateListDrawable. a(state set, drawable, id) = addState;
// field o is its transition table, o.a(from id, to id, transition, reversible) = addTransition.
package b.b.c.a;

import android.content.res.Resources;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.AnimatedStateListDrawable;
import android.graphics.drawable.Drawable;

public class b_2 extends AnimatedStateListDrawable {
    public final a_2 o = new a_2();

    // The compat class takes a state to share and resources; the platform drawable starts empty.
    public b_2(Object state, Resources res) {
    }

    public void a(int[] stateSet, Drawable drawable, int id) {
        addState(stateSet, drawable, id);
    }

    public class a_2 {
        public <T extends Drawable & Animatable> void a(int fromId, int toId, T transition, boolean reversible) {
            addTransition(fromId, toId, transition, reversible);
        }
    }
}
