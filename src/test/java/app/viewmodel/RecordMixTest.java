/*
 * Exercises recording from the pad screen end to end. The cue button starts and stops the
 * recorder, pads are struck with touch events at their centres, and the saved WAV is compared
 * sample by sample with a mix rebuilt from the bundled pad sounds, placed from the first non-zero
 * frame. Strike times come from SystemClock.elapsedRealtime. settle with recorderCaughtUp is
 * awaited before and after strikes, so the recorder's timeline matches those times. Later tests
 * reach the recent-packs and recordings pages through myMusic. The static helpers share state only
 * through the app's files and database: record builds a WAV's path and rows reads the RecordInfo
 * table directly.
 */
package app.viewmodel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.brarato.mixdj.CosmosApplication;
import com.brarato.mixdj.R;
import com.brarato.mixdj.TestHost;
import com.brarato.mixdj.customviews.PlayPauseButton;
import com.brarato.mixdj.pojos.PackFileInfo;
import com.brarato.mixdj.pojos.Pad;
import com.brarato.mixdj.views.MainFragment;
import com.brarato.mixdj.views.PacksFragment;

import app.audio.segment.Conductor;
import app.cache.dao.UserPackDao;
import app.databinding2.MainFragmentBindingImpl;
import app.recording.Recorder;
import app.recording.WavFileWriter;
import app.ui.fragments.RecentPacksFragment;
import app.ui.fragments.ProjectsFragment;
import app.ui.packs2.ChannelPacksScreen;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** Record a mix, recent packs, recordings list; from the start, as the user. */
@RunWith(RobolectricTestRunner.class)
public class RecordMixTest {
    static final int FRAMES = 8820; // each generated pad sound: 200 ms of 16-bit stereo at 44.1 kHz

    @BeforeClass
    public static void serve() throws Exception {
        TestHost.serve();
    }

    @Test
    public void recordsMixOfPadsPressed() throws Exception {
        Activity activity = TestHost.start().get();
        MainFragment main = find(activity, MainFragment.class);
        View pads = pads(main, "PAGE_A_TAG");
        // The first cue click starts recording; waiting for the recorder makes the first strike
        // land inside the recording.
        main.binding.cueImage.performClick();
        TestHost.settle(TestHost::recorderCaughtUp);
        long first = SystemClock.elapsedRealtime();
        touch(pads, 3, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP);
        // One second of looper time moves the clock label to 00:01.
        idle(1000);
        assertEquals("00:01", ((MainFragmentBindingImpl) main.binding).labelView.getText().toString());
        long second = SystemClock.elapsedRealtime();
        touch(pads, 6, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP);
        TestHost.settle(TestHost::recorderCaughtUp);
        // The default name is the pack name plus the current minute as dd-MM-yyyy HH-mm, formatted
        // just before stopping so that it matches.
        String now = new SimpleDateFormat("dd-MM-yyyy HH-mm", Locale.US).format(new Date());
        main.binding.cueImage.performClick();
        TestHost.settle();
        assertEquals("dubstep_never_stop " + now, text(dialog(main, "RECORD_DIALOG"), R.id.id00e4));
        confirmName(main, "RECORD_DIALOG", "mix");
        TestHost.settle(() -> "str0064".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("str0064", ShadowToast.getTextOfLatestToast());

        byte[] wav = Files.readAllBytes(record("mix").toPath());
        ByteBuffer header = ByteBuffer.wrap(wav).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals("RIFF", new String(wav, 0, 4, StandardCharsets.US_ASCII));
        // The RIFF size counts the whole file minus its 8-byte id and size field.
        assertEquals(wav.length - 8, header.getInt(4));
        assertEquals("WAVEfmt ", new String(wav, 8, 8, StandardCharsets.US_ASCII));
        assertEquals(16, header.getInt(16));
        assertEquals(1, header.getShort(20)); // PCM
        assertEquals(2, header.getShort(22)); // stereo
        assertEquals(44100, header.getInt(24));
        // The byte rate is 44100 × 4 because a frame holds two channels of two bytes; block align
        // 4 and 16 bits per sample follow from that.
        assertEquals(44100 * 4, header.getInt(28));
        assertEquals(4, header.getShort(32));
        assertEquals(16, header.getShort(34));
        assertEquals("data", new String(wav, 36, 4, StandardCharsets.US_ASCII));
        // The data size is everything after the 44-byte header, so the file holds nothing but
        // samples after it.
        assertEquals(wav.length - 44, header.getInt(40));
        // Each pad's sound from the time it was struck; silence elsewhere.
        short[] got = pcm(wav);
        // start is the frame of the first non-zero sample, and end is the total frame count; the
        // second sound fills the last FRAMES frames.
        int start = firstSound(got), end = got.length / 2;
        // The gap between the sounds must equal the time between strikes at 44.1 frames per ms,
        // within one frame, so about 1000 ms gives about 44100 frames.
        assertEquals(44.1 * (second - first), end - FRAMES - start, 1);
        int[] mix = new int[got.length];
        // Pad index 3 plays A/4 and index 6 plays A/7; each full 200 ms sound is added at its
        // frame, and the sum is clamped to 16 bits.
        add(mix, sound("A/4"), start, FRAMES);
        add(mix, sound("A/7"), end - FRAMES, FRAMES);
        assertArrayEquals(clamp(mix), got);
        // The row's duration is the frame count in seconds, rounded, so for example 52920 frames
        // is 1.2 s and is stored as 1.
        assertEquals(Arrays.asList("mix:" + Math.round(end / 44100f)), rows());
    }

    @Test
    public void mixRules() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity activity = TestHost.start().get();
        MainFragment main = find(activity, MainFragment.class);
        // Stopped with nothing played: cancelled, no name asked, no file.
        main.binding.cueImage.performClick();
        main.binding.cueImage.performClick();
        TestHost.settle(() -> "str0063".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("str0063", ShadowToast.getTextOfLatestToast());
        assertNull(main.y().b("RECORD_DIALOG"));
        // Cancelling the name prompt discards the recording.
        View pads = pads(main, "PAGE_A_TAG");
        main.binding.cueImage.performClick();
        TestHost.settle(TestHost::recorderCaughtUp);
        touch(pads, 3, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP);
        TestHost.settle(TestHost::recorderCaughtUp);
        // A pack load while recording is refused before it changes the pads.
        Conductor conductor = main.playbackViewModel.conductor;
        // Keeps the page-A pad array so assertSame can show that the refused load left it in
        // place.
        Pad[] loaded = conductor.pagePadsA;
        // A real PackFileInfo comes from the pack file manager, so loadPack has a valid pack to
        // refuse.
        PackFileInfo reloaded = ((CosmosApplication) app).packManager.packFileManager.loadPack("dubstep_never_stop").b();
        assertThrows(IllegalStateException.class, () -> conductor.loadPack(reloaded));
        assertSame(loaded, conductor.pagePadsA);
        main.binding.cueImage.performClick();
        TestHost.settle();
        // The prompt's cancel view: the recorder returns to NOT_RECORDING, no tmpRecord file is
        // left in the external cache, and no row is saved.
        dialog(main, "RECORD_DIALOG").findViewById(R.id.id00e3).performClick();
        TestHost.settle(() -> main.playbackViewModel.conductor.recorder.state.b() == Recorder.RecordingState.NOT_RECORDING);
        assertEquals(0, app.getExternalCacheDir().list((dir, n) -> n.startsWith("tmpRecord")).length);
        assertEquals(Arrays.asList(), rows());

        // A held loop pad (A10) repeats its sound while held; two pads struck with it mix in,
        // clamped to 16 bits. An empty name saves under the current millis.
        main.binding.cueImage.performClick();
        TestHost.settle(TestHost::recorderCaughtUp);
        long down = SystemClock.elapsedRealtime();
        // Pad index 9 stays down through the other strikes and the 500 ms idle, so its loop runs
        // from down to up.
        touch(pads, 9, MotionEvent.ACTION_DOWN);
        touch(pads, 3, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP);
        touch(pads, 6, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP);
        idle(500);
        long up = SystemClock.elapsedRealtime();
        touch(pads, 9, MotionEvent.ACTION_UP);
        TestHost.settle(TestHost::recorderCaughtUp);
        main.binding.cueImage.performClick();
        TestHost.settle();
        confirmName(main, "RECORD_DIALOG", "");
        TestHost.settle(() -> rows().size() == 1);
        String[] saved = record("").getParentFile().list();
        assertEquals(1, saved.length);
        // With an empty name the file is named after the current millis, which have 13 digits.
        assertTrue(saved[0], saved[0].matches("\\d{13}\\.wav"));
        String millis = saved[0].replace(".wav", "");
        short[] loop = sound("A/A");
        short[] got = pcm(Files.readAllBytes(record(millis).toPath()));
        int[] mix = new int[got.length];
        // length is the number of frames from the first sound to the end of the file, and it must
        // match the hold time.
        int start = firstSound(got), length = got.length / 2 - start;
        assertEquals(44.1 * (up - down), length, 1);
        // Copies of the loop sound are laid back to back every FRAMES frames, and the last copy is
        // cut to what remains. For example, a length of 22050 frames gives copies at 0, 8820 and
        // 17640, the last one 4410 frames long.
        for (int f = 0; f < length; f += FRAMES) add(mix, loop, start + f, Math.min(FRAMES, length - f));
        // Both struck pads start on the loop's first frame, because they were struck right after
        // it went down.
        add(mix, sound("A/4"), start, FRAMES);
        add(mix, sound("A/7"), start, FRAMES);
        assertArrayEquals(clamp(mix), got);

        // Page B: B2 struck again 100 ms later cuts itself (conflict group B1/B2). The taken name
        // asks to overwrite; "no" asks for the name again, "yes" replaces file and row.
        main.binding.switcher.performClick();
        // After the page switch, the pad grid is looked up again under PAGE_B_TAG.
        pads = pads(main, "PAGE_B_TAG");
        main.binding.cueImage.performClick();
        TestHost.settle(TestHost::recorderCaughtUp);
        long struck = SystemClock.elapsedRealtime();
        touch(pads, 1, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP);
        idle(100);
        long again = SystemClock.elapsedRealtime();
        touch(pads, 1, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP);
        TestHost.settle(TestHost::recorderCaughtUp);
        main.binding.cueImage.performClick();
        TestHost.settle();
        // Saving under the millis name already in use brings up the overwrite question.
        confirmName(main, "RECORD_DIALOG", millis);
        dialog(main, "OVERWRITE_DIALOG").findViewById(R.id.id00c4).performClick();
        TestHost.settle();
        assertEquals(millis, text(dialog(main, "RECORD_DIALOG"), R.id.id00e4));
        confirmName(main, "RECORD_DIALOG", millis);
        // The toast count is taken first, so the wait catches the toast that follows the yes even
        // if its text matches an earlier one.
        int toasts = ShadowToast.shownToastCount();
        dialog(main, "OVERWRITE_DIALOG").findViewById(R.id.id00c5).performClick();
        TestHost.settle(() -> ShadowToast.shownToastCount() > toasts);
        got = pcm(Files.readAllBytes(record(millis).toPath()));
        assertEquals(Arrays.asList(millis + ":" + Math.round(got.length / 2 / 44100f)), rows());
        mix = new int[got.length];
        short[] b2 = sound("B/2");
        start = firstSound(got);
        // cut is the number of frames between the two strikes. The second B2 fills the last FRAMES
        // frames, and the first plays only until then, so 100 ms gives about 4410 frames.
        int cut = got.length / 2 - FRAMES - start;
        assertEquals(44.1 * (again - struck), cut, 1);
        add(mix, b2, start, cut);
        add(mix, b2, start + cut, FRAMES);
        assertArrayEquals(clamp(mix), got);
        // Overwriting leaves no tmpRecord file behind either.
        assertEquals(0, app.getExternalCacheDir().list((dir, n) -> n.startsWith("tmpRecord")).length);

        // A writer's duration counts at its own sample rate: ten seconds at 48 kHz.
        WavFileWriter writer = new WavFileWriter(48000, new File(app.getCacheDir(), "rate.wav"));
        writer.writeSilence(480000);
        assertEquals(10, writer.getDurationSeconds());
        writer.discard();
    }

    @Test
    public void recentPacksByDayPreviewAndOpen() throws Exception {
        Activity activity = TestHost.start().get();
        // Left by earlier use: a downloaded pack, and plays of it, of the default pack yesterday
        // and of a pack deleted since.
        File dir = new File(activity.getExternalFilesDir(null), "packs/midnight_groove");
        // Unpacks channel a's zip of the pack from the server into external packs/midnight_groove,
        // as a download would leave it.
        try (ZipInputStream zip = new ZipInputStream(
                new URL(TestHost.server.baseUrl() + "a/resources/midnight_groove.zip").openStream())) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                File out = new File(dir, e.getName());
                out.getParentFile().mkdirs();
                // Directory entries are skipped; mkdirs on each file's parent creates the
                // directories.
                if (!e.isDirectory()) Files.copy(zip, out.toPath());
            }
        }
        ViewGroup list = myMusic(activity, 0).findViewById(R.id.id00e2);
        UserPackDao played = find(activity, RecentPacksFragment.class).viewModel.packRepository.userPackDao;
        // 86400000 ms is one day.
        long yesterday = System.currentTimeMillis() - 86400000L;
        played.saveUserPackInfo("dubstep_never_stop", yesterday).b();
        played.saveUserPackInfo("midnight_groove", System.currentTimeMillis()).b();
        played.saveUserPackInfo("neon_trap", System.currentTimeMillis()).b();
        // The list's first texts, in order: str007d, Midnight Groove, yesterday's yyyy-MM-dd date,
        // then Dubstep Never Stop. neon_trap is not installed and does not appear.
        List<String> recent = Arrays.asList("str007d", "Midnight Groove",
                new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(yesterday)), "Dubstep Never Stop");
        TestHost.settle(() -> texts(list).equals(recent));
        assertEquals(recent, texts(list));

        // The preview is registered under both channels a/ and b/, so it can be prepared whichever
        // channel address the player is given.
        for (String channel : new String[] {"a/", "b/"}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(TestHost.server.baseUrl() + channel
                    + "music/dubstep_never_stop.mp3"), new ShadowMediaPlayer.MediaInfo(5000, 0));
        }
        // Row 3 is the Dubstep Never Stop row.
        ViewGroup row = (ViewGroup) list.getChildAt(3);
        PlayPauseButton preview = find(row, PlayPauseButton.class);
        row.performClick();
        idle(400);
        assertTrue(preview.playing);
        assertTrue(preview.progress > 0);
        row.performClick();
        TestHost.settle();
        assertFalse(preview.playing);

        // Open: the play spot on the pack's artwork.
        ViewGroup artwork = (ViewGroup) ((ViewGroup) ((ViewGroup) list.getChildAt(1)).getChildAt(0)).getChildAt(0);
        // The artwork is the first grandchild of row 1, and its third child is the play spot.
        artwork.getChildAt(2).performClick();
        // Waits until the pads screen is on top and the pack manager's current pack is
        // midnight_groove.
        TestHost.settle(() -> TestHost.screen(activity) instanceof MainFragment
                && "midnight_groove".equals(((MainFragment) TestHost.screen(activity)).playbackViewModel.packManager.currentPack.b().name));
        MainFragment main = find(activity, MainFragment.class);
        assertTrue(main.isResumed());
        assertEquals("midnight_groove", main.playbackViewModel.packManager.currentPack.b().name);
    }

    @Test
    public void recordingsPlayShareRenameDelete() throws Exception {
        Activity activity = TestHost.start().get();
        MainFragment main = find(activity, MainFragment.class);
        recordPad(main, 3, "one");
        // A minute of idle separates the two recordings; the list shows the newer one first.
        idle(60000);
        recordPad(main, 6, "two");
        ViewGroup page = myMusic(activity, 1);
        ViewGroup list = page.findViewById(R.id.id00ed);
        TestHost.settle(() -> texts(list).equals(Arrays.asList("two", "one")));
        assertEquals(Arrays.asList("two", "one"), texts(list));
        ViewGroup row = (ViewGroup) list.getChildAt(0);
        // Child 1 renames, child 2 shares and child 3 deletes; share stays hidden until the row is
        // selected.
        View rename = row.getChildAt(1), share = row.getChildAt(2);
        assertEquals(View.GONE, share.getVisibility());
        row.performClick();
        TestHost.settle();
        assertEquals(View.VISIBLE, share.getVisibility());

        // Play, with its progress.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(record("two").getPath()), new ShadowMediaPlayer.MediaInfo(5000, 0));
        // The player was given a 5000 ms duration for the saved file's path, which play reports as
        // its max.
        PlayPauseButton play = find(row, PlayPauseButton.class);
        play.performClick();
        idle(400);
        assertTrue(play.playing);
        assertTrue(play.progress > 0);
        assertEquals(5000, play.max);

        share.performClick();
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        // The share intent carries the file provider's records path for two.wav, with the
        // audio/x-wav type.
        assertEquals(Uri.parse("content://com.brarato.mixdj.fileprovider/records/two.wav"),
                sent.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals("audio/x-wav", sent.getType());

        ProjectsFragment projects = find(activity, ProjectsFragment.class);
        rename.performClick();
        TestHost.settle();
        assertEquals("two", text(dialog(projects, "rename"), R.id.id00e4));
        confirmName(projects, "rename", "three");
        TestHost.settle(() -> texts(list).equals(Arrays.asList("three", "one")));
        assertEquals(Arrays.asList("three", "one"), texts(list));
        // After the rename, the renamed row's button no longer plays.
        assertFalse(find(list.getChildAt(0), PlayPauseButton.class).playing);
        assertTrue(record("three").exists() && !record("two").exists());

        ((ViewGroup) list.getChildAt(0)).getChildAt(3).performClick();
        dialog(projects, "deleteConfirmation").findViewById(R.id.id00a9).performClick();
        TestHost.settle(() -> texts(list).equals(Arrays.asList("one")));
        assertEquals(Arrays.asList("one"), texts(list));
        assertFalse(record("three").exists());
        // Only one's row remains, and its stored duration rounds to 0 seconds.
        assertEquals(Arrays.asList("one:0"), rows());
    }

    @Test
    public void recordingsRenameRules() throws Exception {
        Activity activity = TestHost.start().get();
        MainFragment main = find(activity, MainFragment.class);
        recordPad(main, 3, "one");
        idle(60000);
        recordPad(main, 6, "two");
        // The bytes of two are kept to show that the overwrite moves that file's content under the
        // name one.
        byte[] two = Files.readAllBytes(record("two").toPath());
        ViewGroup list = myMusic(activity, 1).findViewById(R.id.id00ed);
        TestHost.settle(() -> texts(list).equals(Arrays.asList("two", "one")));
        ProjectsFragment projects = find(activity, ProjectsFragment.class);
        ViewGroup row = (ViewGroup) list.getChildAt(0);
        row.performClick();
        // A taken name asks to overwrite: "no" asks for the name again, "yes" replaces the other.
        row.getChildAt(1).performClick();
        confirmName(projects, "rename", "one");
        dialog(projects, "overwrite").findViewById(R.id.id00c4).performClick();
        TestHost.settle();
        assertEquals("one", text(dialog(projects, "rename"), R.id.id00e4));
        confirmName(projects, "rename", "one");
        dialog(projects, "overwrite").findViewById(R.id.id00c5).performClick();
        TestHost.settle(() -> texts(list).equals(Arrays.asList("one")));
        assertEquals(Arrays.asList("one"), texts(list));
        assertArrayEquals(two, Files.readAllBytes(record("one").toPath()));
        // An empty name is taken as it is.
        list.getChildAt(0).performClick();
        ((ViewGroup) list.getChildAt(0)).getChildAt(1).performClick();
        confirmName(projects, "rename", "");
        TestHost.settle(() -> texts(list).equals(Arrays.asList("")));
        assertEquals(Arrays.asList(""), texts(list));
        // An empty name is saved as the file .wav in records.
        assertTrue(record("").exists());
        // Cancelling the delete keeps row and file.
        list.getChildAt(0).performClick();
        ((ViewGroup) list.getChildAt(0)).getChildAt(3).performClick();
        dialog(projects, "deleteConfirmation").findViewById(R.id.id00a8).performClick();
        TestHost.settle();
        // The row for the empty name reads ":0".
        assertEquals(Arrays.asList(":0"), rows());
        assertTrue(record("").exists());
    }

    // Records a tap on one pad of page A and saves it under the name.
    static void recordPad(MainFragment main, int pad, String name) {
        main.binding.cueImage.performClick();
        TestHost.settle(TestHost::recorderCaughtUp);
        touch(pads(main, "PAGE_A_TAG"), pad, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP);
        TestHost.settle(TestHost::recorderCaughtUp);
        main.binding.cueImage.performClick();
        TestHost.settle();
        confirmName(main, "RECORD_DIALOG", name);
        // Waits until a row with this name exists, so callers can read the recordings list right
        // afterwards.
        TestHost.settle(() -> rows().stream().anyMatch(row -> row.startsWith(name + ":")));
    }

    // From the pad screen: back to the packs screen, "my music", then the tab.
    static ViewGroup myMusic(Activity activity, int tab) {
        activity.onBackPressed();
        TestHost.settle();
        ((ChannelPacksScreen) find(activity, PacksFragment.class).currentLayout).binding.backButton.performClick();
        TestHost.settle();
        ViewGroup tabs = activity.findViewById(R.id.id00de);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(tab).performClick();
        TestHost.settle();
        // The page returned is the pager's child at the same index as the tab.
        ViewGroup pager = activity.findViewById(R.id.id00dd);
        return (ViewGroup) pager.getChildAt(tab);
    }

    /**
     * Types the name into the dialog's text field, presses the view beside it that confirms, then
     * settles.
     */
    static void confirmName(b.m.a.h_2 owner, String tag, String name) {
        View dialog = dialog(owner, tag);
        ((EditText) dialog.findViewById(R.id.id00e4)).setText(name);
        dialog.findViewById(R.id.id00e6).performClick();
        TestHost.settle();
    }

    /**
     * Idles 600 ms of looper time first so that delayed posts run, then waits until something is
     * registered under the tag, and returns that fragment's view.
     */
    static View dialog(b.m.a.h_2 owner, String tag) {
        idle(600);
        TestHost.settle(() -> owner.y().b(tag) != null);
        return ((Fragment) owner.y().b(tag)).getView();
    }

    static View pads(MainFragment main, String page) {
        return ((Fragment) main.y().b(page)).getView().findViewById(R.id.id00dc);
    }

    /**
     * Sends each action at the pad's centre, in the grid's coordinates, with the current uptime as
     * both down and event time; a down sent alone leaves the pad held.
     */
    static void touch(View pads, int index, int... actions) {
        View pad = ((ViewGroup) pads).getChildAt(index);
        float x = pad.getLeft() + pad.getWidth() / 2f, y = pad.getTop() + pad.getHeight() / 2f;
        for (int action : actions) {
            long t = SystemClock.uptimeMillis();
            pads.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
        }
    }

    /**
     * Runs main-looper posts due within the given time, then settles whatever they queued.
     */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        TestHost.settle();
    }

    static File record(String name) {
        return new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "records/" + name + ".wav");
    }

    // The RecordInfo rows as "name:duration".
    static List<String> rows() {
        List<String> rows = new ArrayList<>();
        // Opens the MeAqua database file read-only and queries it directly, so only what the app
        // has already written is seen.
        String path = RuntimeEnvironment.getApplication().getDatabasePath("MeAqua").getPath();
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
             Cursor c = db.rawQuery("SELECT name, duration FROM RecordInfo", null)) {
            while (c.moveToNext()) rows.add(c.getString(0) + ":" + c.getInt(1));
        }
        return rows;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    // The first text of each row of a list.
    static List<String> texts(ViewGroup list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(find(list.getChildAt(i), TextView.class).getText().toString());
        }
        return texts;
    }

    /**
     * Depth-first search that checks the view itself first; returns null when no view of the type
     * is found.
     */
    static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    static <T> T find(Activity activity, Class<T> type) {
        return find(activity.getFragmentManager(), type);
    }

    /**
     * Searches the fragments in order and, for each one, its child fragments depth-first; returns
     * null when none match.
     */
    static <T> T find(android.app.FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            T found = type.isInstance(fragment) ? type.cast(fragment) : find(fragment.getChildFragmentManager(), type);
            if (found != null) return found;
        }
        return null;
    }

    // The 16-bit samples of a WAV after its 44-byte header.
    static short[] pcm(byte[] wav) {
        // (length - 44) / 2 little-endian samples; an odd trailing byte is dropped.
        short[] samples = new short[(wav.length - 44) / 2];
        ByteBuffer.wrap(wav, 44, wav.length - 44).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(samples);
        return samples;
    }

    /**
     * Reads a pad's bundled WAV from the default dubstep_never_stop assets, taking its samples
     * after the same 44-byte header.
     */
    static short[] sound(String pad) throws Exception {
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets()
                .open("default/dubstep_never_stop/audio/" + pad + ".wav")) {
            return pcm(in.readAllBytes());
        }
    }

    /**
     * Index of the first non-zero sample, halved to a frame because samples are interleaved
     * stereo; a first sound at sample 101 gives frame 50.
     */
    static int firstSound(short[] pcm) {
        int i = 0;
        while (pcm[i] == 0) i++;
        return i / 2;
    }

    /**
     * Adds frames × 2 interleaved samples from the start of the sound at the given frame, so
     * passing fewer frames cuts the sound short.
     */
    static void add(int[] mix, short[] sound, int frame, int frames) {
        for (int i = 0; i < frames * 2; i++) mix[frame * 2 + i] += sound[i];
    }

    /**
     * Clamps each sum to the 16-bit range before narrowing, so 40000 becomes 32767 and -40000
     * becomes -32768.
     */
    static short[] clamp(int[] mix) {
        short[] samples = new short[mix.length];
        for (int i = 0; i < mix.length; i++) samples[i] = (short) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, mix[i]));
        return samples;
    }
}
