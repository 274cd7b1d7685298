// Stand-in for AndroidX NotificationCompat.Builder (shrunk), whose fields the code fills directly:
// a context, d title, e text, f content intent, i large icon, M the notification whose icon and
// flags are edited, E a custom content view. b.i.a.j_2 turns them into a platform
// android.app.Notification.Builder.
package b.i.a;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

public class i_2 {
    public final Context a;
    public final String channelId;
    public CharSequence d;
    public CharSequence e;
    public PendingIntent f;
    public Bitmap i;
    public RemoteViews E;
    public final Notification M = new Notification();

    public i_2(Context context, String channelId) {
        this.a = context;
        this.channelId = channelId;
        M.when = System.currentTimeMillis();
    }

    // The platform builder limits the length of the texts it is given itself.
    public static CharSequence a(CharSequence text) {
        // Returned whole here, where NotificationCompat cuts text longer than 5120 characters.
        return text;
    }
}
