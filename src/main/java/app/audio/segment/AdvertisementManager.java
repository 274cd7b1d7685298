/*
 * Wraps the static DoodleAds calls for banners, interstitials and lifecycle, and relays video-ad
 * events to registered AdsListener objects. DoodleAdsCallbacks receives the SDK callbacks, moves
 * each video event onto the activity's UI thread, and then calls the matching dispatch method,
 * which loops over the listeners list. showInterstitialAfterDelay shares lastInterstitialTime and
 * the main-looper handler with destroyAds, and destroyAds drops any delayed show still queued on
 * that handler.
 */
package app.audio.segment;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.doodlemobile.helper.AdsType;
import com.doodlemobile.helper.BannerConfig;
import com.doodlemobile.helper.DAdsConfig;
import com.doodlemobile.helper.DoodleAds;
import com.doodlemobile.helper.DoodleAdsListener;

import app.core.common.Clock;
import app.core.common.Logger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AdvertisementManager {
  public final FlurryManager analytics;
  public final Clock clock;
  public final Activity activity;
  /**
   * Clock time of the last interstitial shown or scheduled; 0 until the first one.
   */
  public long lastInterstitialTime;
  public final Handler handler;
  /**
   * Plain ArrayList that the dispatch methods iterate. A listener that adds or removes entries
   * from inside a callback makes the iterator throw ConcurrentModificationException.
   */
  public final List<AdsListener> listeners;


  public static abstract class AdsListenerAdapter implements AdsListener {
  }
  
  public AdvertisementManager(Activity activity, Clock clock, FlurryManager analytics) {
    this.lastInterstitialTime = 0L;
    // Bound to the main looper, so delayed interstitials run on the UI thread.
    this.handler = new Handler(Looper.getMainLooper());
    this.listeners = new ArrayList<>();

    this.activity = activity;
    this.clock = clock;
    this.analytics = analytics;
  }

  /**
   * The three dispatch methods call listeners in insertion order; when reached through
   * DoodleAdsCallbacks they run on the UI thread.
   */
  public void dispatchVideoAdsClosed(AdsType adsType) {
    final Iterator<AdsListener> iterator = this.listeners.iterator();

    while (iterator.hasNext()) {
      final AdsListener adsListener = iterator.next();
      adsListener.onVideoAdsClosed2(adsType);
    }

  }

  public void dispatchVideoAdsReady(AdsType adsType) {
    final Iterator<AdsListener> iterator = this.listeners.iterator();

    while (iterator.hasNext()) {
      final AdsListener adsListener = iterator.next();
      adsListener.onVideoAdsReady2(adsType);
    }
  }

  public void dispatchVideoAdsSkipped(AdsType adsType) {
    final Iterator<AdsListener> iterator = this.listeners.iterator();

    while (iterator.hasNext()) {
      final AdsListener adsListener = iterator.next();
      adsListener.onVideoAdsSkipped2(adsType);
    }
  }

  public void pauseAds() {
    DoodleAds.onPause();
  }

  public void resumeAds() {
    DoodleAds.onResume();
  }

  public void showBanner() {
    DoodleAds.showBanner(true);
  }

  public void hideBanner() {
    DoodleAds.showBanner(false);
  }
  
  public boolean isVideoAdReady() {
    return DoodleAds.isVideoAdsReady();
  }
  
  /**
   * Clearing the handler after the SDK is destroyed cancels any interstitial still waiting out its
   * delay.
   */
  public void destroyAds() {
    DoodleAds.onDestroy();
    this.handler.removeCallbacksAndMessages(null);
  }

  public void showInterstitialAfterDelay(int delay) {
    Logger.debug("AdvertisementManager", "Show Interstitial Ad");
    // At most one interstitial per 30 s, and the SDK must also report one ready. With the last one
    // at 10,000 ms, a call at 35,000 ms is dropped (25,000 is not over 30,000) and one at 40,001
    // ms goes through.
    if ((this.clock.elapsedMillis() - this.lastInterstitialTime) > 30000L && DoodleAds.hasInterstitialAdsReady()) {
      analytics.logEvent("FlurryAdKey", "InterstitialAdShowed");
      if (delay == 0) DoodleAds.showInterstitial();
      else this.handler.postDelayed(DoodleAds::showInterstitial, delay);

      // Stamped at scheduling time, so the 30 s window counts from the request, not from when a
      // delayed ad appears.
      this.lastInterstitialTime = this.clock.elapsedMillis();
    }
  }

  /**
   * Moves video ad events onto the UI thread before dispatching them. MainActivity creates it for
   * the ads SDK.
   */
  public class DoodleAdsCallbacks implements DoodleAdsListener {

    public DoodleAdsCallbacks() {

    }


    @Override
    public void onInterstitialAdLoaded() {
    }

    @Override
    public void onInterstitialAdClosed() {
    }

    @Override
    public void onVideoAdsReady(AdsType adsType) {
      // runOnUiThread runs the dispatch immediately when already on the UI thread and posts it
      // there otherwise, so listeners are always called on the UI thread.
      AdvertisementManager.this.activity.runOnUiThread(() -> dispatchVideoAdsReady(adsType));
    }

    @Override
    public void onVideoAdsSkipped(AdsType adsType) {
      Logger.debug("AdvertisementManager", "VideoAdsSkipped");
      AdvertisementManager.this.activity.runOnUiThread(() -> dispatchVideoAdsSkipped(adsType));

    }

    @Override
    public void onVideoShowStart(AdsType adsType) {
    }

    @Override
    public void onVideoAdsClosed(AdsType adsType) {
      Logger.debug("AdvertisementManager", "VideoAdsClosed");
      AdvertisementManager.this.activity.runOnUiThread(() -> dispatchVideoAdsClosed(adsType));
    }

    @Override
    public Activity getActivity() {
      return AdvertisementManager.this.activity;
    }

    @Override
    public DAdsConfig[] getVideoAdsConfigs() {
      return new DAdsConfig[]{
          new DAdsConfig(AdsType.Facebook, "YOUR_FACEBOOK_VIDEO_PLACEMENT_ID"),
          new DAdsConfig(AdsType.Admob, "YOUR_ADMOB_VIDEO_UNIT_ID"),
          new DAdsConfig(AdsType.UnityAds, "YOUR_UNITY_GAME_ID", "rewardedVideo")
      };
    }

    @Override
    public DAdsConfig[] getInterstitialConfigs() {
      return new DAdsConfig[]{
          new DAdsConfig(AdsType.Facebook, "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID_1"),
          new DAdsConfig(AdsType.Admob, "YOUR_ADMOB_INTERSTITIAL_UNIT_ID_1"),
          new DAdsConfig(AdsType.Facebook, "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID_2"),
          new DAdsConfig(AdsType.Admob, "YOUR_ADMOB_INTERSTITIAL_UNIT_ID_2"),
          new DAdsConfig(AdsType.Facebook, "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID_3"),
          new DAdsConfig(AdsType.Admob, "YOUR_ADMOB_INTERSTITIAL_UNIT_ID_3")
      };
    }

    @Override
    public BannerConfig[] getAdmobBannerConfigs() {
      return new BannerConfig[]{
          new BannerConfig(AdsType.Admob, "YOUR_ADMOB_BANNER_UNIT_ID")
      };
    }
  }

  public interface AdsListener {
    void onVideoAdsReady2(AdsType adsType);

    void onVideoAdsClosed2(AdsType adsType);

    void onVideoAdsSkipped2(AdsType adsType);
  }
}
