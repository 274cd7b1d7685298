/*
 * Shares one pack server across the test JVM and gives tests the steps to bring the app up and let
 * it settle. serve() must run from @BeforeClass because it sets the packdata.base property that
 * the app reads. start() then makes the manifest's providers exist, builds MainActivity and polls
 * until packs and looper state have loaded. serverDown, serveOnly and serverUp swap the server at
 * the same port and keep the down flag that packList checks. The other helpers find screens and
 * views in the live hierarchy.
 */
package com.brarato.mixdj;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.audio.segment.PackManager;
import app.databinding2.MainFragmentBindingImpl;
import app.recording.Recorder;

import com.brarato.mixdj.views.MainFragment;
import com.brarato.mixdj.views.PacksFragment;
import com.facebook.drawee.view.SimpleDraweeView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import packserver.PackServer;

/** The host's part for tests: the pack server stand-in, the launcher's start, settling. */
public final class TestHost {
    public static PackServer server;
    /**
     * True after serverDown or serveOnly until serverUp. While it is set, packList no longer waits
     * for the full catalogue's neon_trap picture.
     */
    private static boolean down;

    private TestHost() {
    }

    /** From @BeforeClass, before the app is created: runs the pack server once and points the app at it. */
    public static PackServer serve() throws IOException {
        if (server == null) {
            server = PackServer.start();
            System.setProperty("packdata.base", server.baseUrl());
        }
        return server;
    }

    /** Starts MainActivity as the launcher does, then waits for the last pack and its looper state to be loaded. */
    public static ActivityController<MainActivity> start() {
        // Android creates the manifest's providers with the process; Robolectric only on first use.
        Context app = RuntimeEnvironment.getApplication();
        try {
            for (ProviderInfo provider : app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
                // Acquiring a client by authority makes Robolectric create that provider now;
                // closing it at once keeps only that side effect.
                app.getContentResolver().acquireContentProviderClient(provider.authority).close();
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        PackManager packs = ((CosmosApplication) app).packManager;
        // Both conditions are polled on each pass: the loading stream's first value must be false,
        // and the beat looper must no longer be restoring. After a minute settle gives up
        // silently, so a later assertion is what reports a load that never ends.
        settle(() -> !packs.loading.rx3().blockingFirst() && !packs.conductor.beatLooper.restoring);
        return controller;
    }

    /**
     * Starts the app and taps the pack icon of the pad screen that its first visit jumps to; waits for
     * the list of the server's catalogue (only it features Neon Trap), or while the server is down, of
     * the cached or bundled one.
     */
    public static MainActivity packList() {
        MainActivity activity = start().get();
        ((MainFragmentBindingImpl) ((MainFragment) screen(activity)).binding).iconView.performClick();
        // A non-null list alone could be the cached or bundled catalogue, so unless down is set
        // the wait also needs the neon_trap picture on screen.
        settle(() -> ((PacksFragment) screen(activity)).packsViewModel.packList.getValue() != null
                && (down || featured(activity, "neon_trap") != null));
        return activity;
    }

    /** Where the app finds its channel's packs: the server's a/ or b/ folder. */
    public static String base(Activity activity) {
        // Mode 0 is MODE_PRIVATE, and a missing "ab" flag reads as false, which picks channel B.
        // Example: a true flag and a base ending in .../ give .../a/, so the base must end in a
        // slash.
        boolean channelA = activity.getSharedPreferences("abTestPreference", 0).getBoolean("ab", false);
        return System.getProperty("packdata.base") + (channelA ? "a/" : "b/");
    }

    /** Runs the main looper while background work (io threads, the pack server) goes on, for a second. */
    public static void settle() {
        // 20 passes of an idle and a 50 ms sleep give background threads about a second of real
        // time, while idle() runs whatever they posted to the main looper; a last idle catches
        // what came during the final sleep.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper while background work goes on, until done holds (a minute at most). */
    public static void settle(BooleanSupplier done) {
        // At most 1200 passes of 50 ms, about a minute. If done never holds, the method returns
        // without any signal, leaving the caller's next assertion to fail.
        for (int i = 0; i < 1200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Whether the recording's threads have caught up with the app's clock: its writer has opened its
     * file, and its press thread has taken every press that is due.
     */
    public static boolean recorderCaughtUp() {
        Recorder.RecordingThread thread = ((CosmosApplication) RuntimeEnvironment.getApplication())
                .packManager.conductor.recorder.activeThread;
        // A recording must have started so that activeThread is set. A non-null tempFile means the
        // writer opened its file, and an idle queue means the press thread has no message due.
        return thread.writer.tempFile != null && thread.getLooper().getQueue().isIdle();
    }

    /** The screen (destination fragment) that the activity's nav host shows. */
    public static Fragment screen(Activity activity) {
        Fragment host = activity.getFragmentManager().findFragmentById(R.id.nav_host);
        return host.getChildFragmentManager().findFragmentById(host.getId());
    }

    /** The views of a type under root, depth first. */
    public static <T> List<T> views(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        // Pre-order: root comes before its children, and each child's subtree comes before the
        // next sibling.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            found.addAll(views(((ViewGroup) root).getChildAt(i), type));
        }
        return found;
    }

    /** Whether the screen shows this text. */
    public static boolean shows(Activity activity, String text) {
        return views(screen(activity).getView(), TextView.class).stream()
                .anyMatch(view -> text.contentEquals(view.getText()));
    }

    /** The featured picture of a pack that the pack list shows, or null. */
    public static SimpleDraweeView featured(Activity activity, String pack) {
        // Matching the end of the URI ties a picture to its pack; for "neon_trap" it must end with
        // /big_thumbnails/neon_trap.jpg. Views with no uri are skipped.
        return views(screen(activity).getView(), SimpleDraweeView.class).stream()
                .filter(view -> view.uri != null && view.uri.toString().endsWith("/big_thumbnails/" + pack + ".jpg"))
                .findFirst().orElse(null);
    }

    /** Row i of the genre page that the pack list shows. */
    public static View row(Activity activity, int i) {
        ViewGroup pager = views(screen(activity).getView(), ViewPager.class).get(0);
        // The visible child is taken as the shown genre page, and the loop has no bound, so one
        // child must be visible. Row i counts only rows the RecyclerView has laid out; getChildAt
        // gives null past them.
        for (int page = 0; ; page++) {
            if (pager.getChildAt(page).getVisibility() == View.VISIBLE) {
                return views(pager.getChildAt(page), RecyclerView.class).get(0).getChildAt(i);
            }
        }
    }

    /** The network goes down: the pack server stops. */
    public static void serverDown() {
        server.stop();
        down = true;
    }

    /**
     * The pack server runs at the same address with a catalogue of only these of its packs, in this
     * order; serverUp() brings the whole one back after a stop().
     */
    public static void serveOnly(String... names) throws IOException {
        String all = new String(Files.readAllBytes(new File(PackServer.DATA, "resources.json").toPath()), StandardCharsets.UTF_8);
        List<String> entries = new ArrayList<>();
        for (String name : names) {
            // Takes the first text object that begins with this exact name and spacing and runs to
            // its first closing brace, so entries must be flat. The name goes into the pattern
            // unquoted, so regex characters in it take effect.
            Matcher entry = Pattern.compile("\\{\"name\": \"" + name + "\"[^}]*}").matcher(all);
            // If no entry matches, find() is false and group() throws IllegalStateException,
            // failing the test at once.
            entry.find();
            entries.add(entry.group());
        }
        File data = Files.createTempDirectory("packdata").toFile();
        Files.write(new File(data, "resources.json").toPath(), ("[" + String.join(",", entries) + "]").getBytes(StandardCharsets.UTF_8));
        serverDown();
        // Reusing the port of packdata.base keeps the address the app already holds valid. down
        // stays true, so packList does not wait for neon_trap.
        server = PackServer.start(data, URI.create(System.getProperty("packdata.base")).getPort());
    }

    /** The network comes back (if down): the pack server runs again at the same address. */
    public static void serverUp() throws IOException {
        // Acts only after serverDown or serveOnly. It starts a new server on the port without
        // stopping the current one, so after serveOnly the caller stops that server first.
        if (down) {
            server = PackServer.start(PackServer.DATA, URI.create(System.getProperty("packdata.base")).getPort());
            down = false;
        }
    }
}
