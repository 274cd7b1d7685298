/*
 * Fixes Map<String, List<TutorialFileInfo>> as the generic supertype; the manager argument is not
 * stored.
 */
package app.audio.segment;

import com.brarato.mixdj.pojos.TutorialFileInfo;

import d.g.c.c.a_2;

import java.util.List;
import java.util.Map;

public class TutorialListTypeToken extends a_2<Map<String, List<TutorialFileInfo>>> {
  public TutorialListTypeToken(TutorialFileManager manager) {
  }
}
