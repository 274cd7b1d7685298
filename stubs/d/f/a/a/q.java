// Stand-in for the showcase overlay's drawer interface (shrunk ShowcaseDrawer): the overlay v asks
// it to a(int) take the overlay colour, a(bitmap) clear its bitmap, a(bitmap, x, y, scale) draw the
// highlight at the target and a(canvas, bitmap) put the bitmap on screen; a() is the radius
// around the target that is not covered, b(int), b() and c() the highlight colour and size.
package d.f.a.a;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public interface q {
    void b(int color);

    void a(Bitmap bitmap, float x, float y, float scale);

    int b();

    int c();

    float a();

    void a(int color);

    void a(Bitmap bitmap);

    void a(Canvas canvas, Bitmap bitmap);
}
