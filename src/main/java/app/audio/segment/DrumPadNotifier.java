/*
 * Posts one local notification on its own channel; tapping it opens MainActivity. The constructor
 * keeps the application context, the system notification service and notificationManagerCompat.
 * notificationManager is used only for channel work, and notificationManagerCompat only for the
 * final post. On API 26 and later, createDrumPadChannel is expected to run before
 * showDrumPadNotification, because the builder targets the channel id "DRUM_PAD_CHANNEL".
 * showDrumPadNotification picks a message from alarmIndex and attaches a large icon, which it
 * shrinks on older platforms. It then builds the Notification with steps chosen by API level and
 * posts it, always under id 100.
 */
package app.audio.segment;

import a.a.b.b.c_2;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseArray;
import android.widget.RemoteViews;

import b.i.a.i_2;
import b.i.a.j_2;
import b.i.a.k_2;
import b.i.a.l;
import b.i.b_2;

import com.brarato.mixdj.MainActivity;
import com.brarato.mixdj.R;

public class DrumPadNotifier {
    public final NotificationManager notificationManager;
    public final Context context;
    public final l notificationManagerCompat;

    public DrumPadNotifier(Application application) {
        this.context = application.getApplicationContext();
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManagerCompat = new l(context);
    }

    public void createDrumPadChannel() {
        // Notification channels exist only from API 26 (O), so below that this method does
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Returns early if the channel is already registered, so calling this more than once
            // does no extra work.
            if (notificationManager.getNotificationChannel("DRUM_PAD_CHANNEL") != null) {
                return;
            }
            CharSequence name = context.getString(R.string.str0023);
            String description = context.getString(R.string.str0022);
            final NotificationChannel channel = new NotificationChannel("DRUM_PAD_CHANNEL", name, NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription(description);
            // The channel is built with default importance and raised to high before it is
            // registered, so it is registered with IMPORTANCE_HIGH.
            channel.setImportance(NotificationManager.IMPORTANCE_HIGH);
            channel.enableLights(true);
            notificationManager.createNotificationChannel(channel);
        }
    }

    public void showDrumPadNotification(int alarmIndex) {
        final Intent intent = new Intent(context, MainActivity.class);
        // SINGLE_TOP reuses a MainActivity that is already at the top of the task instead of
        // stacking a second one.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // With request code 100 and FLAG_CANCEL_CURRENT, any earlier matching PendingIntent is
        // cancelled, so only the newest one stays live.
        final PendingIntent pendingIntent = PendingIntent.getActivity(context,
                100, intent, PendingIntent.FLAG_CANCEL_CURRENT);

        final i_2 builder = new i_2(context, "DRUM_PAD_CHANNEL");
        builder.d = i_2.a(context.getString(R.string.app_name));

        // An alarm index of 2 or less, including negatives, picks str001e; 3 and above picks str001f.
        final String description = alarmIndex <= 2 ? context.getString(R.string.str001e) : context.getString(R.string.str001f);
        builder.e = i_2.a(description);
        builder.f = pendingIntent;
        // FLAG_AUTO_CANCEL makes the notification go away once the user taps it.
        builder.M.flags |= Notification.FLAG_AUTO_CANCEL;
        builder.M.icon = R.drawable.draw00e9;
        final Bitmap iconBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.mipmap0000);

        final Bitmap scaledIconBitmap;
        // On API 27 (O_MR1) and later, or when decoding returned null, the bitmap is used as
        // decoded. Otherwise it is fitted inside the compat large-icon maximum size.
        if (iconBitmap == null || Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            scaledIconBitmap = iconBitmap;
        } else {
            final Resources res = builder.a.getResources();
            final int targetDrawerWidth = res.getDimensionPixelSize(b_2.compat_notification_large_icon_max_width);
            final int targetDrawerHeight = res.getDimensionPixelSize(b_2.compat_notification_large_icon_max_height);
            if (iconBitmap.getWidth() > targetDrawerWidth || iconBitmap.getHeight() > targetDrawerHeight) {
                // Taking the smaller ratio keeps the aspect ratio, and Math.max(1, ...) stops a
                // zero dimension from dividing by zero. Example: a 200x100 bitmap with 100x100
                // limits gives ratios 0.5 and 1.0, so the scale is 0.5 and the result is 100x50.
                final double widthRatio = targetDrawerWidth / (double) Math.max(1, iconBitmap.getWidth());
                final double heightRatio = targetDrawerHeight / (double) Math.max(1, iconBitmap.getHeight());
                final double scaleRatio = Math.min(widthRatio, heightRatio);
                // Math.ceil rounds fractional sizes up, so a side is never cut below its scaled
                // length.
                final int scaledWidth = (int) Math.ceil(iconBitmap.getWidth() * scaleRatio);
                final int scaledHeight = (int) Math.ceil(iconBitmap.getHeight() * scaleRatio);
                scaledIconBitmap = Bitmap.createScaledBitmap(iconBitmap, scaledWidth, scaledHeight, true);
            } else {
                scaledIconBitmap = iconBitmap;
            }
        }
        builder.i = scaledIconBitmap;


        final j_2 compatBuilder = new j_2(builder);

        // Build the notification with the steps each platform level needs.
        final Notification notification;
        // The branches run from highest API level to lowest, so each device runs exactly one of
        // them.
        final int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= Build.VERSION_CODES.O) {
            notification = compatBuilder.a.build();
        } else if (sdkInt >= Build.VERSION_CODES.N) {
            notification = compatBuilder.a.build();
            // compatBuilder.a(notification) is applied only to a grouped summary when g equals 2,
            // or to a grouped non-summary when g equals 1. When g is 0, neither check runs.
            if (compatBuilder.g != 0) {
                if (notification.getGroup() != null && (notification.flags & Notification.FLAG_GROUP_SUMMARY) != 0 && compatBuilder.g == 2) {
                    compatBuilder.a(notification);
                }
                if (notification.getGroup() != null && (notification.flags & Notification.FLAG_GROUP_SUMMARY) == 0 && compatBuilder.g == 1) {
                    compatBuilder.a(notification);
                }
            }
        } else if (sdkInt >= Build.VERSION_CODES.LOLLIPOP) {
            compatBuilder.a.setExtras(compatBuilder.f);
            notification = compatBuilder.a.build();
            final RemoteViews contentView = compatBuilder.c;
            if (contentView != null) {
                notification.contentView = contentView;
            }
            final RemoteViews bigContentView = compatBuilder.d;
            if (bigContentView != null) {
                notification.bigContentView = bigContentView;
            }
            // headsUpContentView is a Lollipop-era Notification field, so only this branch copies
            // it.
            final RemoteViews headsUpContentView = compatBuilder.h;
            if (headsUpContentView != null) {
                notification.headsUpContentView = headsUpContentView;
            }
            if (compatBuilder.g != 0) {
                if (notification.getGroup() != null && (notification.flags & Notification.FLAG_GROUP_SUMMARY) != 0 && compatBuilder.g == 2) {
                    compatBuilder.a(notification);
                }
                if (notification.getGroup() != null && (notification.flags & Notification.FLAG_GROUP_SUMMARY) == 0 && compatBuilder.g == 1) {
                    compatBuilder.a(notification);
                }
            }
        } else if (sdkInt >= Build.VERSION_CODES.KITKAT_WATCH) {
            compatBuilder.a.setExtras(compatBuilder.f);
            notification = compatBuilder.a.build();
            final RemoteViews contentView = compatBuilder.c;
            if (contentView != null) {
                notification.contentView = contentView;
            }
            final RemoteViews bigContentView = compatBuilder.d;
            if (bigContentView != null) {
                notification.bigContentView = bigContentView;
            }
            if (compatBuilder.g != 0) {
                if (notification.getGroup() != null && (notification.flags & Notification.FLAG_GROUP_SUMMARY) != 0 && compatBuilder.g == 2) {
                    compatBuilder.a(notification);
                }
                if (notification.getGroup() != null && (notification.flags & Notification.FLAG_GROUP_SUMMARY) == 0 && compatBuilder.g == 1) {
                    compatBuilder.a(notification);
                }
            }
        } else if (sdkInt >= Build.VERSION_CODES.KITKAT) {
            final SparseArray<Bundle> actionExtras = k_2.a(compatBuilder.e);
            if (actionExtras != null) {
                compatBuilder.f.putSparseParcelableArray("android.support.actionExtras", actionExtras);
            }
            compatBuilder.a.setExtras(compatBuilder.f);
            notification = compatBuilder.a.build();
            final RemoteViews contentView = compatBuilder.c;
            if (contentView != null) {
                notification.contentView = contentView;
            }
            final RemoteViews bigContentView = compatBuilder.d;
            if (bigContentView != null) {
                notification.bigContentView = bigContentView;
            }
        } else if (sdkInt >= Build.VERSION_CODES.JELLY_BEAN) {
            notification = compatBuilder.a.build();
            // On Jelly Bean the extras are merged after the build. Keys already present in the
            // built notification are removed from a copy of compatBuilder.f, so the built values
            // win and only the missing keys are added.
            final Bundle notificationExtras = c_2.a(notification);
            final Bundle missingExtras = new Bundle(compatBuilder.f);
            for (String key : compatBuilder.f.keySet()) {
                if (notificationExtras.containsKey(key)) {
                    missingExtras.remove(key);
                }
            }
            notificationExtras.putAll(missingExtras);
            final SparseArray<Bundle> actionExtras = k_2.a(compatBuilder.e);
            if (actionExtras != null) {
                c_2.a(notification).putSparseParcelableArray("android.support.actionExtras", actionExtras);
            }
            final RemoteViews contentView = compatBuilder.c;
            if (contentView != null) {
                notification.contentView = contentView;
            }
            final RemoteViews bigContentView = compatBuilder.d;
            if (bigContentView != null) {
                notification.bigContentView = bigContentView;
            }
        } else {
            // Below Jelly Bean, the legacy getNotification() call builds the notification.
            notification = compatBuilder.a.getNotification();
        }
        // This runs after every branch, so a non-null custom view here overrides any contentView
        // set above.
        final RemoteViews customContentView = compatBuilder.b_4.E;
        if (customContentView != null) {
            notification.contentView = customContentView;
        }
        // Posted under the fixed id 100, the same number used as the PendingIntent request code.
        notificationManagerCompat.a(100, notification);
    }
}
