// Stand-in for AndroidX core's R.dimen (shrunk): the large-icon size limits, taken from the
// platform's notification large-icon dimensions.
package b.i;

public final class b_2 {
    public static final int compat_notification_large_icon_max_width = android.R.dimen.notification_large_icon_width;
    public static final int compat_notification_large_icon_max_height = android.R.dimen.notification_large_icon_height;

    private b_2() {
    }
}
