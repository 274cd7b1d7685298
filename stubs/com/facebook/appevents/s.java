// Stands for the social SDK's app-events logger under its shrunk name (activateApp). A plain
// stand-in that records the activity it is given; hands on to nothing.
package com.facebook.appevents;

import android.app.Activity;

public class s {
    public static Activity activated;

    public static void a(Activity activity) {
        activated = activity;
    }
}
