/*
 * Reaches the settings screen from the packs screen and checks three actions. A long press on
 * id00e1 toasts the channel label, one row starts a share chooser, and the other opens a dialog
 * whose button opens the store page and records the rating.
 */
package com.brarato.mixdj.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;

import com.brarato.mixdj.MainActivity;
import com.brarato.mixdj.R;
import com.brarato.mixdj.TestHost;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The settings screen, opened from the packs screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * The URI the dialog's button must open.
     */
    private static final String STORE = "market://details?id=com.brarato.mixdj";

    @BeforeClass
    public static void serve() throws Exception {
        TestHost.serve();
    }

    @Test
    public void channelLabelShareAndRate() {
        MainActivity activity = TestHost.start().get();
        // Back from the pad screen that the first start shows leads to the packs screen.
        activity.onBackPressed();
        TestHost.settle();
        activity.findViewById(R.id.id00cb).performClick();
        TestHost.settle();
        Fragment host = activity.getFragmentManager().findFragmentById(R.id.nav_host);
        PreferenceFragment settings = (PreferenceFragment) host.getChildFragmentManager().findFragmentById(host.getId());

        // performLongClick returns true only if a listener handled the press.
        assertTrue(activity.findViewById(R.id.id00e1).performLongClick());
        assertEquals(settings.abTestManager.getChannelLabel(), ShadowToast.getTextOfLatestToast());

        // rows is the third child of id00e1's parent. Its child 1 shares and its child 0 rates.
        ViewGroup rows = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.id00e1).getParent()).getChildAt(2);
        rows.getChildAt(1).performClick();
        // The started intent is the chooser, and the share intent is inside it as EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(activity.getString(R.string.str007a), chooser.getStringExtra(Intent.EXTRA_TITLE));
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(activity.getString(R.string.str0079, "com.brarato.mixdj"), share.getStringExtra(Intent.EXTRA_TEXT));

        rows.getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.id0175).performClick();
        assertEquals(Uri.parse(STORE), shadowOf(activity).getNextStartedActivity().getData());
        // The click also stores the "rated" flag in the rate preferences.
        assertTrue(activity.getSharedPreferences("rate", 0).getBoolean("rated", false));
    }
}
