/*
 * Reads a pack's tutorial list from a JSON file and parses it into TutorialFileInfo objects.
 * Inside the lambda it hands to n.a, loadTutorials picks the source: external storage for
 * non-asset packs, assets for bundled ones. parseTutorials then reads the map and closes the
 * reader.
 */
package app.audio.segment;

import android.app.Application;
import android.content.Context;

import com.brarato.mixdj.pojos.PackFileInfo;
import com.brarato.mixdj.pojos.TutorialFileInfo;

import d.g.c.p;

import app.error.EmptyDataException;
import app.core.common.Logger;

import g.a.n;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public class TutorialFileManager {
  public final Context context;
  public final AbTestManager abTestManager;
  public final p gson;

  public TutorialFileManager(Application application, PackFileManager packFileManager, p gson,
      AbTestManager abTestManager) {
    this.context = application.getApplicationContext();
    this.abTestManager = abTestManager;
    this.gson = gson;
  }

  public n<List<TutorialFileInfo>> loadTutorials(final PackFileInfo packFileInfo) {
    return n.a(() -> {
      Reader jsonReader;
      // A non-asset pack "house" reads <external files dir>/packs/house/tutorial/house.json; with
      // no external files dir, an EmptyDataException is thrown instead.
      if (!packFileInfo.isAsset) {
        final String packName = packFileInfo.name;
        File externalFilesDir = context.getExternalFilesDir(null);

        if (externalFilesDir == null) {
          throw new EmptyDataException();
        }

        File packFolder = new File(new File(externalFilesDir, "packs"), packName);
        File file = new File(packFolder, "tutorial/"+packName + ".json");
        jsonReader = new FileReader(file);
      } else {
        final String packName = packFileInfo.name;
        // Bundled packs depend on the channel: "house" on channel B reads
        // default/house/tutorial_b/house.json, and on channel A reads
        // default/house/tutorial/house.json.
        String path = !abTestManager.isChannelA ? "default/" + packName + "/tutorial_b/" + packName + ".json"
                : "default/" + packName + "/tutorial/" + packName + ".json";

        final InputStream inputStream = context.getAssets().open(path);
        jsonReader = new InputStreamReader(inputStream);
      }

      return parseTutorials(jsonReader);
    });
  }

  public final List<TutorialFileInfo> parseTutorials(Reader jsonReader) {
    try {
      final Type tutorialList = new TutorialListTypeToken(this).b;
      Map<String, List<TutorialFileInfo>> tutorialsByKey = gson.a(jsonReader, tutorialList);
      // Only the "tutorials" entry is returned; without that key, Map.get gives null.
      return tutorialsByKey.get("tutorials");
    } finally {
      try {
        jsonReader.close();
      } catch (IOException e) {
        Logger.warn("TutorialFileManager", "Exception was thrown while closing tutorial file", e);
      }
    }
  }
}
