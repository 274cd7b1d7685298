// Stand-in for the showcase overlay's ViewTarget (shrunk): the centre of a view, in window
// coordinates.
package d.f.a.a.a;

import android.app.Activity;
import android.graphics.Point;
import android.view.View;

public class c_2 implements b_2 {
    private final View view;

    public c_2(View view) {
        this.view = view;
    }

    public c_2(int viewId, Activity activity) {
        this(activity.findViewById(viewId));
    }

    @Override
    public Point a() {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        return new Point(location[0] + view.getWidth() / 2, location[1] + view.getHeight() / 2);
    }
}
