/*
 * Window-insets listener that sets a view's bottom padding to the system bottom inset while
 * keeping its other padding, then returns the insets with the bottom consumed.
 */
package app.core.common;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import androidx.annotation.RequiresApi;

public final class BottomInsetsListener
        implements View.OnApplyWindowInsetsListener {

    @SuppressLint("ObsoleteSdkInt")
    @RequiresApi(api = Build.VERSION_CODES.KITKAT_WATCH)
    @Override
    public WindowInsets onApplyWindowInsets(View v,
                                            WindowInsets insets) {

        // Top, left and right padding are reread on every call, so only the bottom follows the
        // inset; a bottom inset of 48 px gives bottom padding 48 whatever it was before.
        int topPadding = v.getPaddingTop();
        int rightPadding = v.getPaddingRight();
        int leftPadding = v.getPaddingLeft();
        int bottomPadding = insets.getSystemWindowInsetBottom();
        v.setPadding(leftPadding, topPadding, rightPadding, bottomPadding);

        int left = insets.getSystemWindowInsetLeft();
        int right = insets.getSystemWindowInsetRight();
        // The bottom is replaced by 0, so whatever receives the returned insets sees no bottom
        // inset left; left, top and right pass through unchanged.
        return insets.replaceSystemWindowInsets(left, insets.getSystemWindowInsetTop(),
                right, 0);
    }
}
