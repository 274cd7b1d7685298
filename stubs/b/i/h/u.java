// Stand-in for AndroidX ViewCompat (shrunk): C = postInvalidateOnAnimation, l = getLayoutDirection,
// D = requestApplyInsets, handed on to the View.
package b.i.h;

import android.view.View;

public class u {

    public static void C(View view) {
        view.postInvalidateOnAnimation();
    }

    public static int l(View view) {
        return view.getLayoutDirection();
    }

    public static void D(View view) {
        view.requestApplyInsets();
    }
}
