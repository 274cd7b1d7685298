// Stand-in for the showcase overlay's Target (shrunk): a() gives the point to highlight in window
// coordinates, or null for none; a (NONE) highlights nothing.
package d.f.a.a.a;

import android.graphics.Point;

public interface b_2 {
    b_2 a = () -> null;

    Point a();
}
