package app.cache.dao;

import app.cache.entity.PackProgress;
import app.cache.entity.ProgressCell;

import java.util.List;

/**
 * getStateByPackName returns null for an unknown pack. getPadsBySid returns an empty list when no
 * pads match.
 */
public abstract class LooperDao {

  public abstract  PackProgress getStateByPackName(String name);

  public abstract List<ProgressCell> getPadsBySid(long sid);

}
