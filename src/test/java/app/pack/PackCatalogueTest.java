/*
 * Checks where the pack list comes from. With the server up, the channel's resources.json is
 * fetched, listed and cached byte for byte in the files dir. With the server down, a cached file
 * wins over the bundled asset. A network callback brings the server's list back. Each test opens a
 * fresh pack-list activity through TestHost, and the After hook brings the server back up so a
 * test that took it down leaves the next one unaffected.
 */
package app.pack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;

import app.core.common.MusicListManager.StatefulItem;

import com.brarato.mixdj.TestHost;
import com.brarato.mixdj.pojos.PackInfo;
import com.brarato.mixdj.views.PacksFragment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetwork;

import packserver.PackServer;

/** The pack catalogue, from the cached file or the bundled asset, then from the server. */
@RunWith(RobolectricTestRunner.class)
public class PackCatalogueTest {
    /**
     * Pack names of the server's catalogue, in display order; the offline lists differ from it
     * only in their first entries.
     */
    private static final List<String> SERVED = Arrays.asList("midnight_groove", "neon_trap", "dubstep_never_stop",
            "autumn_piano", "lazy_sunday");

    @BeforeClass
    public static void serve() throws Exception {
        TestHost.serve();
    }

    @After
    public void serverUp() throws Exception {
        TestHost.serverUp();
    }

    /**
     * Reads the names from the view model's current pack list value in display order, so the
     * result reflects whichever catalogue was loaded last.
     */
    private static List<String> listed(Activity activity) {
        List<String> names = new ArrayList<>();
        for (StatefulItem<PackInfo> item : ((PacksFragment) TestHost.screen(activity)).packsViewModel.packList.getValue().items) {
            names.add(item.item.getName());
        }
        return names;
    }

    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), "UTF-8");
    }

    @Test
    public void theServersCatalogueOfTheChannelIsListedAndCached() throws Exception {
        Activity activity = TestHost.packList();
        assertEquals(SERVED, listed(activity));
        // The channel is whatever follows the packdata.base system property in the activity's base
        // address; the server logs paths from its root, so a slash is put in front.
        String channel = TestHost.base(activity).substring(System.getProperty("packdata.base").length());
        assertTrue(TestHost.server.requests.contains("/" + channel + "resources.json"));
        assertEquals(read(new File(PackServer.DATA, "resources.json")), read(new File(activity.getFilesDir(), "resources.json")));
    }

    @Test
    public void offlineTheBundledCatalogueIsListedUntilTheNetworkComesBack() throws Exception {
        TestHost.serverDown();
        Activity activity = TestHost.packList();
        assertEquals(Arrays.asList("demo_house", "demo_trap", "dubstep_never_stop", "autumn_piano", "lazy_sunday"), listed(activity));
        TestHost.serverUp();
        // Every registered network callback is told a network is available, which is what makes
        // the list load again from the server.
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onAvailable(ShadowNetwork.newInstance(1));
        }
        TestHost.settle(() -> listed(activity).equals(SERVED));
        assertEquals(SERVED, listed(activity));
        assertTrue(new File(activity.getFilesDir(), "resources.json").exists());
    }

    @Test
    public void aCachedCatalogueComesBeforeTheBundledOne() throws Exception {
        // The cache file is written before any activity starts, so the first load finds it;
        // renaming one pack shows which source was listed.
        File cache = new File(RuntimeEnvironment.getApplication().getFilesDir(), "resources.json");
        String cached = read(new File(PackServer.DATA, "resources.json")).replace("midnight_groove", "old_groove");
        Files.write(cache.toPath(), cached.getBytes("UTF-8"));
        TestHost.serverDown();
        assertEquals(Arrays.asList("old_groove", "neon_trap", "dubstep_never_stop", "autumn_piano", "lazy_sunday"), listed(TestHost.packList()));
    }
}
