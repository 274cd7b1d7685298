// Stands for the ads SDK's static entry point. A plain stand-in that loads no ads: it keeps the
// listener it is given, and no interstitial or video ad is ready unless a test's own call
// (loadInterstitial, loadVideoAds) says so. A video ad shown through showVideoAds stays on until
// the test closes or skips it (closeVideoAds, skipVideoAds); the listener is then called as the
// SDK would. Hands on to nothing.
package com.doodlemobile.helper;

import android.app.Activity;

public final class DoodleAds {
    public static DoodleAdsListener listener;
    public static boolean bannerShown;
    public static boolean paused;
    public static int interstitialsShown;

    private static boolean interstitialReady;
    private static AdsType videoReady;
    private static AdsType videoShowing;

    private DoodleAds() {
    }

    public static void onCreate(Activity activity, DoodleAdsListener adsListener) {
        listener = adsListener;
    }

    public static void onPause() {
        paused = true;
    }

    public static void onResume() {
        paused = false;
    }

    public static void onDestroy() {
        listener = null;
    }

    public static void showBanner(boolean show) {
        bannerShown = show;
    }

    public static boolean hasInterstitialAdsReady() {
        return interstitialReady;
    }

    public static boolean isVideoAdsReady() {
        return videoReady != null;
    }

    public static void showInterstitial() {
        if (interstitialReady) {
            interstitialReady = false;
            interstitialsShown++;
        }
    }

    public static void showVideoAds(Object unused) {
        if (videoReady != null && listener != null) {
            videoShowing = videoReady;
            videoReady = null;
            listener.onVideoShowStart(videoShowing);
        }
    }

    /** A test's call: an interstitial ad has loaded. */
    public static void loadInterstitial() {
        interstitialReady = true;
        if (listener != null) {
            listener.onInterstitialAdLoaded();
        }
    }

    /** A test's call: a video ad of this network has loaded. */
    public static void loadVideoAds(AdsType type) {
        videoReady = type;
        if (listener != null) {
            listener.onVideoAdsReady(type);
        }
    }

    /** A test's call: the user watched the shown video ad to its end and closed it. */
    public static void closeVideoAds() {
        AdsType shown = videoShowing;
        videoShowing = null;
        if (shown != null && listener != null) {
            listener.onVideoAdsClosed(shown);
        }
    }

    /** A test's call: the user skipped the shown video ad. */
    public static void skipVideoAds() {
        AdsType shown = videoShowing;
        videoShowing = null;
        if (shown != null && listener != null) {
            listener.onVideoAdsSkipped(shown);
        }
    }
}
