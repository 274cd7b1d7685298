// Stand-in for AndroidX NotificationCompatBuilder (shrunk): builds the platform
// android.app.Notification.Builder a from the compat builder b_4 (when, small icon, auto-cancel,
// title, text, content intent, large icon). Fields c, d, h (content, big and heads-up views), e
// (action extras), f (extras) and g (group alert behavior, 0 = all) are what the code reads when it
// builds by hand; a(notification) removes sound and vibration.
package b.i.a;

import android.app.Notification;
import android.os.Build;
import android.os.Bundle;
import android.widget.RemoteViews;

import java.util.ArrayList;
import java.util.List;

public class j_2 {
    public final Notification.Builder a;
    public final i_2 b_4;
    public final RemoteViews c;
    public RemoteViews d;
    public RemoteViews h;
    public final List<Bundle> e = new ArrayList<>();
    public final Bundle f = new Bundle();
    public int g;

    public j_2(i_2 builder) {
        b_4 = builder;
        a = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new Notification.Builder(builder.a, builder.channelId)
                : new Notification.Builder(builder.a);
        // Only these fields reach the platform builder here, while NotificationCompatBuilder also
        // copies actions, extras, priority, style and more.
        a.setWhen(builder.M.when)
                .setSmallIcon(builder.M.icon)
                .setAutoCancel((builder.M.flags & Notification.FLAG_AUTO_CANCEL) != 0)
                .setContentTitle(builder.d)
                .setContentText(builder.e)
                .setContentIntent(builder.f)
                .setLargeIcon(builder.i);
        c = builder.E;
    }

    public void a(Notification notification) {
        notification.sound = null;
        notification.vibrate = null;
        notification.defaults &= ~(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);
    }
}
