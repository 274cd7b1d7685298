/*
 * Same List<RemotePackInfo> type argument; parseCachedJson passes its b to gson.
 */
package app.pack;

import com.brarato.mixdj.pojos.RemotePackInfo;

import d.g.c.c.a_2;

import java.util.List;

public class PackListStringToken extends a_2<List<RemotePackInfo>> {
  public PackListStringToken(PackServiceImpl packService) {}
}
