/*
 * Abstract looper lookups: one state row by pack name, and every pad row whose sid matches.
 */
package app.cache.dao;

import app.cache.entity.LooperStateInfo;
import app.cache.entity.LooperPadInfo;

import java.util.List;

public abstract class LooperDao {

  public abstract  LooperStateInfo getStateByPackName(String name);

  public abstract List<LooperPadInfo> getPadsBySid(long sid);

}
