/*
 * Shows the rate-the-app dialog and records whether the user chose to rate. The dialog has a close
 * button and a rate button. The rate button stores "rated" = true in the private "rate"
 * preferences before trying to open the store page, so the flag is set even if nothing can open
 * it. getShowedTimes reads a "ShowedTimes" count from the same preferences, returning 0 when it is
 * absent.
 */
package app.audio.segment;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.Toast;

import com.brarato.mixdj.R;

import app.core.common.Logger;

import java.util.concurrent.TimeUnit;

public class RateManager {
    /**
     * Holds three spans in milliseconds: zero, then one day twice.
     */
    public static final long[] SHOW_INTERVALS = new long[] {
        0,
        TimeUnit.DAYS.toMillis(1),
        TimeUnit.DAYS.toMillis(1),
    };

    public final Context context;
    public final SharedPreferences prefs;

    public RateManager(Application context) {
        this.context=  context.getApplicationContext();
        prefs = this.context.getSharedPreferences("rate", Context.MODE_PRIVATE);
    }

    public void showRateDialog(Activity activity) {
        final Dialog dialog = new Dialog(activity, R.style.style0008);
        dialog.setContentView(R.layout.layout0068);
        dialog.setOwnerActivity(activity);
        // The listeners are attached after show(); findViewById on the dialog searches the content
        // view set just above.
        dialog.show();

        // Closes the dialog without rating
        dialog.findViewById(R.id.id0174).setOnClickListener(v -> {
            dialog.dismiss();
        });

        // Marks the app as rated and opens its store page
        dialog.findViewById(R.id.id0175).setOnClickListener(v -> {
            dialog.dismiss();
            prefs.edit().putBoolean("rated", true).apply();

            Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
            Intent goToAppMarket = new Intent(Intent.ACTION_VIEW, uri);
            // Tries the market: link first, then the store web page, and finally shows a short
            // toast. A device with no store app and no browser therefore gets a message instead of
            // a crash.
            try {
                activity.startActivity(goToAppMarket);
            } catch (ActivityNotFoundException e) {
                Logger.error("RateManager","Invoke Google Play Failed", e);
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
                } catch (ActivityNotFoundException e1) {
                    Logger.error("RateManager","Invoke Google Play Web Page Failed", e1);
                    Toast.makeText(activity, R.string.str0060, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public final int getShowedTimes() {
        return prefs.getInt("ShowedTimes", 0);
    }
}
