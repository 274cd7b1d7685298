// Stand-in for AndroidX ContextCompat (shrunk): a(context, class) = getSystemService and
// a(context, id) = getColor, handed on to the Context.
package b.i.b;

import android.content.Context;

public class a_2 {

    public static <T> T a(Context context, Class<T> serviceClass) {
        return context.getSystemService(serviceClass);
    }

    public static int a(Context context, int colorId) {
        return context.getColor(colorId);
    }
}
