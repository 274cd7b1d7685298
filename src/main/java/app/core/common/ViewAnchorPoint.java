/*
 * Supplies the centre of one view in window coordinates, shifted by fixed offsets. The view is
 * looked up once, when the object is built, so it must already be in the activity's layout.
 */
package app.core.common;

import android.app.Activity;
import android.graphics.Point;
import android.view.View;

import d.f.a.a.a.b_2;

public class ViewAnchorPoint implements b_2 {
    public final View view;
    public final int offsetX;
    public final int offsetY;

    public ViewAnchorPoint(int viewId, Activity activity, int offsetX, int offsetY) {
        view = activity.findViewById(viewId);
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    @Override
    public Point a() {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        // A view at (100, 40) sized 60 by 20, with offsets (0, 5), gives the point (130, 55).
        int x = location[0]+view.getWidth()/2+offsetX;
        int y = location[1] + view.getHeight()/2+offsetY;
        return new Point(x,y);
    }
}
