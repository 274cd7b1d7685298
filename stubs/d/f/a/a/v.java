// Stand-in for the showcase overlay view (shrunk ShowcaseView), on android.widget.RelativeLayout:
// it covers its parent with the drawer's overlay colour and has the drawer draw the highlight at
// its target (moved by the offset given with a(v, boolean, x, y)). A touch outside the drawer's
// radius hides it when hide-on-touch-outside is set and is blocked when blocks-touches is set.
// c() shows it, b() hides it and tells the listener; a(in, out) sets the fade times. The statics
// stand for the builder's steps: a(v, drawer), a(v, boolean, x, y) and a(v, parent, index)
// (added to the parent at that index).
package d.f.a.a;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import d.f.a.a.a.b_2;

public class v extends RelativeLayout {
    private static final int OVERLAY_COLOR = 0xB3000000;

    private b_2 target = b_2.a;
    private q drawer;
    private x listener;
    private boolean blocksTouches;
    private boolean hideOnTouchOutside;
    private int offsetX;
    private int offsetY;
    private long fadeInMillis;
    private long fadeOutMillis;
    private Bitmap bitmap;
    private final int[] location = new int[2];

    public v(Activity activity, boolean newStyle) {
        // newStyle is ignored and no text or close button is added, unlike the real ShowcaseView,
        // whose constructor picks its drawer style from newStyle and builds both.
        super(activity);
        setVisibility(GONE);
    }

    public static void a(v view, q drawer) {
        view.drawer = drawer;
        drawer.a(OVERLAY_COLOR);
        view.invalidate();
    }

    public static void a(v view, boolean animate, int offsetX, int offsetY) {
        view.offsetX = offsetX;
        view.offsetY = offsetY;
        view.invalidate();
    }

    public static void a(v view, ViewGroup parent, int index) {
        parent.addView(view, index, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setTarget(b_2 target) {
        this.target = target;
        invalidate();
    }

    public void setOnShowcaseEventListener(x listener) {
        this.listener = listener;
    }

    public void setBlocksTouches(boolean blocksTouches) {
        this.blocksTouches = blocksTouches;
    }

    public void setHideOnTouchOutside(boolean hideOnTouchOutside) {
        this.hideOnTouchOutside = hideOnTouchOutside;
    }

    public void a(long fadeInMillis, long fadeOutMillis) {
        this.fadeInMillis = fadeInMillis;
        this.fadeOutMillis = fadeOutMillis;
    }

    public void c() {
        setVisibility(VISIBLE);
        if (fadeInMillis > 0) {
            setAlpha(0f);
            animate().alpha(1f).setDuration(fadeInMillis);
        }
    }

    public void b() {
        if (fadeOutMillis > 0) {
            animate().alpha(0f).setDuration(fadeOutMillis).withEndAction(this::hidden);
        } else {
            hidden();
        }
    }

    private void hidden() {
        setVisibility(GONE);
        if (listener != null) {
            listener.c(this);
        }
    }

    // The target's point in this view's coordinates, or null without a target point.
    private Point targetPoint() {
        Point point = target == null ? null : target.a();
        if (point == null) {
            return null;
        }
        getLocationInWindow(location);
        return new Point(point.x - location[0] + offsetX, point.y - location[1] + offsetY);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (drawer != null && getWidth() > 0 && getHeight() > 0) {
            if (bitmap == null || bitmap.getWidth() != getWidth() || bitmap.getHeight() != getHeight()) {
                bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            }
            drawer.a(bitmap);
            Point point = targetPoint();
            if (point != null) {
                drawer.a(bitmap, point.x, point.y, 1f);
            }
            drawer.a(canvas, bitmap);
        }
        super.dispatchDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Point point = targetPoint();
        boolean outside = point == null || drawer == null
                || Math.hypot(event.getX() - point.x, event.getY() - point.y) > drawer.a();
        if (!outside) {
            return false;
        }
        if (hideOnTouchOutside && event.getAction() == MotionEvent.ACTION_UP) {
            b();
        }
        return blocksTouches || hideOnTouchOutside;
    }
}
