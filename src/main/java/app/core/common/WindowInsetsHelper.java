/*
 * Sets edge-to-edge window flags and attaches shared inset listeners to views. Both listeners are
 * created once in the static initializer, only on API 20 and above, and every view they are
 * attached to shares them. The apply methods attach them only on those versions, so views on older
 * devices keep their normal layout.
 */
package app.core.common;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.view.View;

public class WindowInsetsHelper {
    public static android.view.View.OnApplyWindowInsetsListener topInsetsListener;
    public static android.view.View.OnApplyWindowInsetsListener bottomInsetsListener;

    /**
     * On API 21 and above, lets content extend under the status and navigation bars and makes the
     * status bar transparent; earlier versions are left unchanged.
     */
    public static void enableImmersive(Activity activity) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
            activity.getWindow().setStatusBarColor(0);
        }
    }

    @SuppressLint("ObsoleteSdkInt")
    @TargetApi(Build.VERSION_CODES.KITKAT_WATCH)
    public static void applyTopInsets(View view) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT_WATCH) {
            view.setOnApplyWindowInsetsListener(topInsetsListener);
        }
    }

    @SuppressLint("ObsoleteSdkInt")
    @TargetApi(Build.VERSION_CODES.KITKAT_WATCH)
    public static void applyBottomInsets(View view) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT_WATCH) {
            view.setOnApplyWindowInsetsListener(bottomInsetsListener);
        }
    }

    static {
        // Below API 20 both fields stay null, but the apply methods never attach them there.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT_WATCH) {
            topInsetsListener = new TopInsetsListener();
        } else {
            topInsetsListener = null;
        }

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT_WATCH) {
            bottomInsetsListener = new BottomInsetsListener();
        } else {
            bottomInsetsListener = null;
        }
    }
}
