/*
 * loadResources registers the NetworkMonitor once and builds a local source that parses cacheFile,
 * with assetResource attached after it, plus the remote fetches. fetchPacks runs a clone of
 * resourcesCall through ServiceCallable, decodes the body to a String, stores it in cacheFile
 * through ResourceSaver and parses it with parseCachedJson, so the next local read sees the last
 * fetched list. After the first fetch, each value on networkMonitor.subject starts another
 * fetchPacks. Both sources are combined into one connectable kept in resourceLoad.
 */
package app.pack;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;

import app.audio.segment.AbTestManager;
import app.core.common.Logger;

import com.brarato.mixdj.pojos.RemotePackInfo;

import g.a.h_2;
import g.a.i.b_2;
import g.a.n;

import i.E;
import i.K;
import i.e_2;
import i.z;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;
import java.util.List;

/**
 * Implement {@link RemotePackApi}: loads the pack list from the cached file or the bundled
 * assets, then from the network, caching each fetched response.
 */
public class PackServiceImpl implements RemotePackApi {
  private static final String TAG = "PackServiceImpl";

  public static final Object SIGNAL = new Object();

  public final Context context;
  public final d.g.c.p gson;
  public final e_2 resourcesCall;
  /**
   * resources.json in the app's files directory; saveCache overwrites it with each fetched body,
   * and the local source reads it.
   */
  public final File cacheFile;
  public final AssetManager assets;
  public final NetworkMonitor networkMonitor;
  public final AbTestManager abTestManager;

  public h_2<List<RemotePackInfo>> resourceLoad;

  public final g.a.j.e_2<Boolean> connectedSubject;

  public PackServiceImpl(Application application, e_2 resourcesCall,
      d.g.c.p gson, NetworkMonitor networkMonitor, AbTestManager abTestManager) {
    context = application.getApplicationContext();
    this.gson = gson;
    this.resourcesCall = resourcesCall;
    this.cacheFile = new File(context.getFilesDir(), "resources.json");
    this.assets = context.getAssets();
    this.networkMonitor = networkMonitor;
    this.connectedSubject = new g.a.j.a_2<Boolean>().f();
    this.abTestManager = abTestManager;
  }

  /**
   * Clones resourcesCall on every fetchPacks call, so the stored call itself is never run and each
   * returned pipeline gets its own copy.
   */
  public final n<List<RemotePackInfo>> fetchPacks() {
    return n.a(new ServiceCallable(((E) resourcesCall).clone()))
        .c(response -> {
          K data = response.g;
          j.h_2 source = data.k();
          try {
            Charset charset;
            // Both branches default to i.a.e_2.i_3, which is replaced only when d_4 names a
            // charset such as "UTF-16"; an unsupported or malformed name makes forName throw
            // IllegalArgumentException, which is swallowed, so the default stays.
            z contentType = data.j();
            if (contentType != null) {
              charset = i.a.e_2.i_3;

              try {
                String charsetName = contentType.d_4;
                if (charsetName != null) {
                  charset = Charset.forName(charsetName);
                }
              } catch (IllegalArgumentException ignore) {
              }
            } else {
              charset = i.a.e_2.i_3;
            }

            return source.a(i.a.e_2.a(source, charset));
          } finally {
            i.a.e_2.a(source);
          }
        })
        .c(new ResourceSaver(this))
        .c(this::parseCachedJson)
        .b(b_2.a());
  }

  /**
   * Once the first call has set resourceLoad, later calls return at once, so the monitor is
   * registered and the sources are built only once per instance.
   */
  @Override public void loadResources() {
    if (resourceLoad != null) {
      return;
    }

    networkMonitor.register();

    // The asset name is chosen inside the callable, so the A/B channel is read when the source
    // runs: resources_b.json if channel B is initialized, otherwise resources.json.
    n<List<RemotePackInfo>> assetResource = n
        .a(() -> new InputStreamReader(assets.open(abTestManager.isChannelBInitialized() ? "resources_b.json" : "resources.json")))
        .c(this::parseReader);

    // new FileReader throws FileNotFoundException when cacheFile does not exist yet, as before any
    // fetch has saved one; assetResource is attached right after parseReader via .a(...).
    h_2<List<RemotePackInfo>> local = n
        .a(() -> new FileReader(cacheFile))
        .c(this::parseReader)
        .a(assetResource)
        .b(b_2.a())
        .d();

    // Maps each emission on networkMonitor.subject to a new fetchPacks() pipeline, ignoring the
    // emitted SIGNAL value.
    h_2<List<RemotePackInfo>> network =
        networkMonitor.subject
            .b(ignore -> fetchPacks().c().b())
            .a(1L);

    // The local source comes first, then the initial fetch, whose chain also gives
    // connectedSubject Boolean.TRUE and is followed by the network-triggered fetches.
    g.a.f.a_2<List<RemotePackInfo>> connectable = h_2.a(
        local,
        fetchPacks().d().b(() -> connectedSubject.a(Boolean.TRUE)).b(network)
    ).a(1);
    resourceLoad = connectable;

    connectable.f();
  }

  /**
   * Returns its argument unchanged so it can serve as a step in fetchPacks; write failures
   * propagate as IOException, while a failed second close in finally is only logged.
   */
  public final String saveCache(String jsonString) throws IOException {
    FileWriter fw = null;
    try {
      fw = new FileWriter(cacheFile);
      fw.write(jsonString);
      fw.close();
    } finally {
      if (fw != null) {
        try {
          fw.close();
        } catch (IOException e) {
          Logger.warn(TAG, "Error occurred while closing reader" );
        }
      }
    }
    return jsonString;
  }

  public final List<RemotePackInfo> parseCachedJson(String jsonString) {
    return gson.a(jsonString, new PackListStringToken(this).b);

  }

  /**
   * Takes ownership of reader: it is closed in finally whether parsing succeeds or throws, and a
   * close failure is logged, not thrown.
   */
  public final List<RemotePackInfo> parseReader(Reader reader) {
    try {
      return gson.a(reader, new PackListReaderToken(this).b);
    } finally {
      try {
        reader.close();
      } catch (IOException e) {
        Logger.warn(TAG, "Exception was thrown while closing local reader", e );
      }
    }
  }

  /**
   * Turns connectivity changes into SIGNAL emissions on subject; nothing is emitted until
   * register() runs, which loadResources calls once.
   */
  static class NetworkMonitor {
    public final Application application;
    public final Context context;
    public final ConnectivityManager connectivityManager;
    public final g.a.j.e_2<Object> subject;

    public NetworkMonitor(Application application) {
      this.application = application;
      this.context = application.getApplicationContext();
      this.connectivityManager = b.i.b.a_2.a(context, ConnectivityManager.class);
      this.subject = new g.a.j.b_2<Object>().f();
    }

    /**
     * API 21 and later register a NetworkCallback limited to networks with INTERNET capability;
     * older versions listen for the CONNECTIVITY_ACTION broadcast.
     */
    public void register() {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        NetworkRequest request = new NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build();
        connectivityManager.registerNetworkCallback(request, new NetworkAvailableCallback(subject));
      } else {
        context.registerReceiver(
            new ConnectivityReceiver(subject),
            new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
      }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    static class NetworkAvailableCallback extends ConnectivityManager.NetworkCallback {

      public final g.a.j.e_2<Object> subject;

      public NetworkAvailableCallback(g.a.j.e_2<Object> subject) {
        this.subject = subject;
      }

      @Override
      public void onAvailable(Network network) {
        super.onAvailable(network);
        Logger.debug(TAG, "Network Available" );
        // SIGNAL is only a marker value, and subscribers ignore it.
        subject.a(SIGNAL);
      }
    }

    @SuppressWarnings("deprecation")
    static class ConnectivityReceiver extends BroadcastReceiver {
      public final g.a.j.e_2<Object> subject;

      public ConnectivityReceiver(g.a.j.e_2<Object> subject) {
        this.subject = subject;
      }

      @Override
      public void onReceive(Context context, Intent intent) {
        Logger.debug(TAG, "Network Available" );

        // The broadcast also arrives on disconnect; EXTRA_NO_CONNECTIVITY defaults to false when
        // missing, so only an explicit true suppresses the signal.
        boolean noConnectivity = intent.getBooleanExtra(
            ConnectivityManager.EXTRA_NO_CONNECTIVITY,
            false);
        if (!noConnectivity) {
          subject.a(SIGNAL);
        }
      }
    }
  }
}
