// Stand-in for AppCompat's AppCompatResources: getDrawable hands on to Context.getDrawable.
package androidx.appcompat.content.res;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class AppCompatResources {

    private AppCompatResources() {
    }

    public static Drawable getDrawable(Context context, int resId) {
        // No AppCompat tinting or vector compatibility, unlike AppCompatResources.
        return context.getDrawable(resId);
    }
}
