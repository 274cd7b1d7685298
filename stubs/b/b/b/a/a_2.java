// Stand-in for AppCompat's AppCompatResources (shrunk): c(context, id) = getDrawable, handed on to
// Context.getDrawable.
package b.b.b.a;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class a_2 {

    private a_2() {
    }

    public static Drawable c(Context context, int resId) {
        return context.getDrawable(resId);
    }
}
