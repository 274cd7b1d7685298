/*
 * Window insets listener that moves the system top inset into the view's own top padding. It keeps
 * the left, right and bottom padding, and returns the insets with only the top set to 0, so
 * whatever receives them next does not pad for the top a second time.
 */
package app.core.common;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

/**
 * Pads the view's top by the system top inset and consumes only that inset.
 */
@TargetApi(Build.VERSION_CODES.KITKAT_WATCH)
public final class TopInsetsListener
        implements View.OnApplyWindowInsetsListener {

    @Override
    public WindowInsets onApplyWindowInsets(View v,
                                            WindowInsets insets) {
        // The top padding is replaced rather than added to, so repeated inset passes do not
        // accumulate.
        v.setPadding(v.getPaddingLeft(), insets.getSystemWindowInsetTop(), v.getPaddingRight(),
                v.getPaddingBottom());
        return insets.replaceSystemWindowInsets(insets.getSystemWindowInsetLeft(), 0,
                insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
    }
}
