/*
 * Subscribes in the constructor to the user packs from the DAO, converts each emission to
 * LocalPackInfo, and hands the result to onPacksLoaded. Load errors post a string message and log
 * a warning. Because header rows get null ids, the states that updateItems returns line up index
 * for index with the rows, and playItem and openPack address rows by that same position. onCleared
 * calls c() on disposables and then releases the list manager's player.
 */
package app.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.LiveData;

import b.q.u;

import com.brarato.mixdj.R;
import com.brarato.mixdj.pojos.LocalPackInfo;

import app.audio.segment.FlurryManager;
import app.audio.segment.PackManager;
import app.cache.repository.LocalPackLoader;
import app.core.common.Logger;
import app.core.common.MusicFilePlayer;
import app.core.common.MusicListManager;
import app.core.common.OneShotValue;

import g.a.b.b_2;

import h.a.a_2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Lists local packs grouped under day headers and tracks each row's playback state through
 * a MusicListManager.
 */
public class RecentPacksViewModel extends AppViewModel {
  public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
  /**
   * today is shared by every instance and is reused as a scratch Date: onPacksLoaded sets its time
   * before each format, whatever day that is.
   */
  public static Date today = new Date();
  public final FlurryManager analytics;
  public final PackManager packManager;
  public final LocalPackLoader packRepository;
  public final u<List<MusicListManager.StatefulItem<PackItem>>> packItems = new u<>();
  public final u<OneShotValue<Boolean>> packOpened = new u<>();
  public final b_2 disposables = new b_2();
  public final MusicListManager<String> musicListManager;
  public final Context context;

  public RecentPacksViewModel(Application application,
                               LocalPackLoader packRepository,
                               a_2<MusicFilePlayer> musicFilePlayer,
                               PackManager packManager,
                               FlurryManager analytics) {
    super(application.getApplicationContext());
    this.context = application.getApplicationContext();
    this.packRepository = packRepository;
    this.musicListManager = new MusicListManager<>(musicFilePlayer);
    this.packManager = packManager;
    this.analytics = analytics;

    disposables.b(packRepository.userPackDao.getAllUserPacks()
      .c(entities -> packRepository.toLocalPacks(entities))
      .d()
      .a(g.a.a.a.b_2.a())
      .a(this::onPacksLoaded,
        error -> {
          postMessageRes(R.string.str0026);
          Logger.warn("RecentPacksListViewModel", "Error occurred while fetching local packs", error);
        }));
  }

  public final void onPacksLoaded(List<LocalPackInfo> localPacks) {
    // Space for five extra rows is reserved up front for headers, and the list grows if more are
    // needed.
    List<PackItem> items = new ArrayList<>(localPacks.size() + 5);
    Calendar itemCal = Calendar.getInstance();
    // compCal stays null until the first pack, so the first row is always a header. After that it
    // holds the day of the most recent header.
    Calendar compCal = null;
    Calendar now = Calendar.getInstance();

    // A header is inserted whenever the day changes; today's header uses a label instead of the date
    for (LocalPackInfo info : localPacks) {
      itemCal.setTimeInMillis(info.timestamp);
      // Day-of-year and year are both compared, so the same day number in a different year still
      // starts a new group. The list is not sorted here, so a day that comes back after a
      // different day gets a second header.
      if (compCal == null || itemCal.get(Calendar.DAY_OF_YEAR) != compCal.get(Calendar.DAY_OF_YEAR)
        || itemCal.get(Calendar.YEAR) != compCal.get(Calendar.YEAR)) {
        if (compCal == null) compCal = Calendar.getInstance();
        compCal.setTimeInMillis(info.timestamp);
        String title;
        // now is read once per call, so every pack is checked against the same moment when
        // deciding whether it gets the today label.
        if (compCal.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR)
          && compCal.get(Calendar.YEAR) == now.get(Calendar.YEAR)) {
          title = context.getString(R.string.str007d);
        } else {
          today.setTime(compCal.getTimeInMillis());
          title = dateFormat.format(today);
        }
        items.add(new PackItem(PackItem.ItemType.HEADER, title, null));
      }
      items.add(new PackItem(PackItem.ItemType.ITEM, null, info));
    }

    List<String> ids = new ArrayList<>(items.size());
    for (PackItem item : items) {
      if (item.type == PackItem.ItemType.HEADER) {
        // Headers take a null id so that ids stays parallel to items, one entry per row.
        ids.add(null);
      } else {
        ids.add(item.info.name);
      }
    }

    List<MusicListManager.StatefulItem<PackItem>> nextState = new ArrayList<>(items.size());
    // states is read by row index, so each position i pairs the state with the row at i.
    List<MusicListManager.ItemState> states = musicListManager.updateItems(ids);
    for (int i = 0; i < items.size(); i++) {
      nextState.add(new MusicListManager.StatefulItem<>(states.get(i), items.get(i)));
    }
    packItems.a(nextState);
  }

  @Override
  public void onCleared() {
    disposables.c();
    musicListManager.releasePlayer();
  }

  public void playItem(int pos) {
    musicListManager.play(pos);
  }

  public LiveData<List<MusicListManager.StatefulItem<PackItem>>> getPackItems() {
    return packItems;
  }

  public LiveData<OneShotValue<Boolean>> getPackOpened() {
    return packOpened;
  }

  public void stopPlayback() {
    // Stops only a player that is started and not destroyed, so this call never starts a stopped
    // item.
    if (!musicListManager.destroyed && musicListManager.started) {
      musicListManager.togglePlayback();
    }
  }

  public void destroyPlayer() {
    musicListManager.destroy();
  }

  public void createPlayer() {
    musicListManager.createPlayer();
  }

  public void openPack(int pos) {
    // pos counts header rows too. A position that lands on a header throws instead of opening
    // anything.
    PackItem item = packItems.a().get(pos).item;
    if (item.type != PackItem.ItemType.ITEM) {
      throw new IllegalArgumentException("expect a item pos");
    }
    // The steps run in this order: log the event, subscribe the pack by name, mark packOpened,
    // then call postEventZero.
    analytics.logEvent("PackEnter", item.info.name);
    packManager.subscribePack(item.info.name);
    packOpened.a(new OneShotValue<>(true));
    postEventZero();
  }

  public static class PackItem {
    public final ItemType type;
    public final String title;
    public final LocalPackInfo info;

    public PackItem(ItemType type, String title, LocalPackInfo info) {
      this.type = type;
      this.title = title;
      this.info = info;
    }

    public enum ItemType {
      HEADER, ITEM
    }
  }
}
