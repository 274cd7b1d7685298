// Stands for androidx.navigation.NavController (real name); the same as its shrunk twin b.u.j_2,
// which does the work. Made by NavHostFragment.
package androidx.navigation;

import android.app.FragmentManager;
import android.content.Context;

public class NavController extends b.u.j_2 {
    public NavController(Context context, FragmentManager manager, int containerId) {
        super(context, manager, containerId);
    }
}
