/*
 * Step in fetchPacks that writes the fetched JSON to the cache file through saveCache and passes
 * the same string on; IOException propagates.
 */
package app.pack;

import g.a.d.e_2;

import java.io.IOException;

public final class ResourceSaver implements e_2<String, String> {
  private final PackServiceImpl packService;

  public ResourceSaver(PackServiceImpl packService) {
    this.packService = packService;
  }

  @Override public final String apply(String jsonDoc) throws IOException {
    return packService.saveCache(jsonDoc);
  }
}
