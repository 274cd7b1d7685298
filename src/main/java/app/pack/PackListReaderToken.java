/*
 * Fixes a_2's type argument to List<RemotePackInfo>; parseReader hands its b to gson.
 */
package app.pack;

import com.brarato.mixdj.pojos.RemotePackInfo;

import d.g.c.c.a_2;

import java.util.List;

public class PackListReaderToken extends a_2<List<RemotePackInfo>>{

  public PackListReaderToken(PackServiceImpl packService) {
  }
}
