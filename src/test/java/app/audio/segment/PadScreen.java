/*
 * Helpers for the pad-screen tests: they find the pad screen, its pads and the shadowed sound
 * pool, and feed touches to the pads. main is the entry point for the rest. pool reaches the pool
 * through main's view model, and download waits until the pad screen shows the new pack. asset and
 * file rebuild the names PadSoundPool writes, so log lines can be compared with expected strings.
 */
package app.audio.segment;

import android.app.Activity;
import android.app.Fragment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.brarato.mixdj.R;
import com.brarato.mixdj.TestHost;
import com.brarato.mixdj.customviews.PadButton;
import com.brarato.mixdj.customviews.PadsContainer;
import com.brarato.mixdj.views.MainFragment;

import java.io.File;
import java.io.IOException;

import org.robolectric.shadow.api.Shadow;

import app.databinding2.MainFragmentBindingImpl;

/** The pad screen as the start shows it: its fragment, its pads, touches on them, the pool's log. */
public final class PadScreen {
    private PadScreen() {
    }

    public static MainFragment main(Activity activity) {
        // Only fragments one level below each top-level fragment are searched, and the first
        // MainFragment found wins.
        for (Fragment host : activity.getFragmentManager().getFragments()) {
            for (Fragment fragment : host.getChildFragmentManager().getFragments()) {
                if (fragment instanceof MainFragment) {
                    return (MainFragment) fragment;
                }
            }
        }
        throw new AssertionError("no pad screen");
    }

    public static PadSoundPool pool(Activity activity) {
        // Works only while PadSoundPool is the configured shadow for SoundPool, because the
        // extracted shadow is cast to it.
        return Shadow.extract(main(activity).playbackViewModel.conductor.soundPlayer.soundPool);
    }

    /** Pad id (0-11) of the page at position page (0 = A) in the pads container. */
    public static PadButton pad(Activity activity, int page, int id) {
        PadsContainer pages = activity.findViewById(R.id.id00c0);
        // Takes child page of the container, then that page's first child, then its child at index
        // id. An index out of range throws.
        return (PadButton) ((ViewGroup) ((ViewGroup) pages.getChildAt(page)).getChildAt(0)).getChildAt(id);
    }

    /** The sound name the pool gives a default-pack pad, e.g. "A/1". */
    public static String asset(Activity activity, String pad) throws IOException {
        // Matches PadSoundPool's "fd@" names: asset loads go through a file descriptor, so the
        // asset's start offset identifies it.
        return "fd@" + activity.getAssets().openFd("default/dubstep_never_stop/audio/" + pad + ".wav").getStartOffset();
    }

    /** The sound name the pool gives a downloaded pack's pad, e.g. "A/1". */
    public static String file(Activity activity, String pack, String pad) {
        return new File(activity.getExternalFilesDir(null), "packs/" + pack + "/audio/" + pad + ".wav").getPath();
    }

    /**
     * One touch event on the pads' layout, with a pointer at the centre of each pad given;
     * action may carry a pointer index.
     */
    public static void touch(int action, PadButton... pads) {
        MotionEvent.PointerProperties[] pointers = new MotionEvent.PointerProperties[pads.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[pads.length];
        for (int i = 0; i < pads.length; i++) {
            pointers[i] = new MotionEvent.PointerProperties();
            // Pointer ids run from 0 to n-1 in argument order, so the pointer index carried in
            // action picks the matching pad.
            pointers[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            // getLeft and getTop are relative to the parent, and the event goes to the first pad's
            // parent, so every pad passed must share that parent.
            coords[i].x = pads[i].getLeft() + pads[i].getWidth() / 2f;
            coords[i].y = pads[i].getTop() + pads[i].getHeight() / 2f;
        }
        long now = SystemClock.uptimeMillis();
        ((ViewGroup) pads[0].getParent()).dispatchTouchEvent(
                MotionEvent.obtain(now, now, action, pads.length, pointers, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    public static void tap(PadButton pad) {
        touch(MotionEvent.ACTION_DOWN, pad);
        touch(MotionEvent.ACTION_UP, pad);
    }

    /** Downloads a pack as the user does: the pack icon, then the pack's featured picture on the pack list; waits for its pads. */
    public static void download(Activity activity, String pack) {
        // This is read before navigating because main throws while no pad screen is shown, and the
        // wait below must not call it.
        PackManager packs = main(activity).playbackViewModel.packManager;
        ((MainFragmentBindingImpl) main(activity).binding).iconView.performClick();
        TestHost.settle(() -> TestHost.featured(activity, pack) != null);
        TestHost.featured(activity, pack).performClick();
        TestHost.settle(() -> TestHost.screen(activity) instanceof MainFragment && pack.equals(packs.currentPack.b().name));
    }
}
