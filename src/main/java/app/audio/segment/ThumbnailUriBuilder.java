/*
 * Fixes a base URI at construction: BASE_URI_B for channel B with initialVersion at 0 or above,
 * otherwise BASE_URI_A. A name such as "house" then maps to base/thumbnails/house.jpg.
 */
package app.audio.segment;

import android.net.Uri;

import app.core.common.PackDataConfig;

public class ThumbnailUriBuilder {
  public final Uri baseUri;

   public ThumbnailUriBuilder(AbTestManager abTestManager, DebugManager debugManager) {
    debugManager.getDebugTag();

    if (!abTestManager.isChannelA && abTestManager.initialVersion >= 0) {
      baseUri = PackDataConfig.BASE_URI_B;
    }
    else {
      baseUri = PackDataConfig.BASE_URI_A;
    }
  }

  public Uri buildThumbnailUri(String thumbnail) {
    Uri.Builder builder = baseUri.buildUpon();
    builder.appendPath("thumbnails");
    builder.appendPath(thumbnail + ".jpg");
    return builder.build();
  }
}
