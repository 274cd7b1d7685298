// Stand-in for AndroidX NotificationManagerCompat (shrunk): a(id, notification) = notify, handed on
// to the platform NotificationManager.
package b.i.a;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

public class l {
    private final NotificationManager manager;

    public l(Context context) {
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void a(int id, Notification notification) {
        manager.notify(id, notification);
    }
}
