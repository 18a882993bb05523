/*
 * Adapts one ad network to the shared ad framework by routing each request to a per-kind helper
 * object. init must run first: it builds all six helpers that loadAD, openAD, clearTimeOutAd and
 * closeAD call, and they stay null until then. Each of those methods reads the item's type string
 * and compares it against decoded constants to pick a helper. Three load paths wait 500 ms on the
 * main thread before loading. openSplash and loadAdSource do not use the helpers; they go through
 * static or singleton entry points instead.
 */
package com.dalrefen.baiduads;

import android.app.Activity;

import com.chi.lp.StringDecoder;

import ad.overlay.AdSourceBase;
import ad.overlay.AdItem;
import ad.overlay.ActivityBridge;
import ad.overlay.EventParams;
import app.assets.archive.MainThread2;
import ad.bidding.AdInitializer;
import ad.bidding.BaiduFeedAd;
import ad.bidding.RewardAdLoader;
import ad.bidding.FullScreenAdManager;
import ad.bidding.ExpressAdLoader;
import ad.bidding.ExpressInterstitialLoader;
import ad.bidding.SplashAdManager;
import ad.bidding.SplashAdManager2;
import app.text.codec.string.decode.TextDecoder;
import app.log.LogFacade;

public class BaiduAdapter extends AdSourceBase {
    public static String TAG = "ad-baidu";
    private static final String adapterName = StringDecoder.decode(new byte[]{}, 95);
    private boolean inited;
    /**
     * Each helper field below is assigned only in init, so calling a dispatch method before init
     * fails with a NullPointerException.
     */
    private BaiduFeedAd baiduNative;
    private SplashAdManager2 baiduSplash;
    private ExpressInterstitialLoader baiduPlaque;
    private RewardAdLoader baiduRewardVideo;
    private FullScreenAdManager baiduPlaqueVideo;
    private ExpressAdLoader baiduNativeModel;

    @Override
    public String getName() {
        return TextDecoder.decode(new byte[]{}, 203);
    }

    @Override
    public void openSplash(String appId, String appKey, String secretKey, String splashAdId) {
        // This path uses the SplashAdManager singleton rather than the baiduSplash field, so it
        // does not depend on init having run.
        LogFacade.warnLegacy(TAG, TextDecoder.decode(new byte[]{}, 0) + appId);
        SplashAdManager.getInstance().loadSplash(appId, appKey, secretKey);
    }

    @Override
    public boolean init(Activity mainActivity) {
        baiduNative = new BaiduFeedAd();
        baiduSplash = new SplashAdManager2();
        baiduPlaque = new ExpressInterstitialLoader();
        baiduRewardVideo = new RewardAdLoader();
        baiduPlaqueVideo = new FullScreenAdManager();
        baiduNativeModel = new ExpressAdLoader();
        // The helpers are built before the base class init runs. The method then returns true no
        // matter what the base call does.
        super.init(mainActivity);
        return true;
    }

    @Override
    public boolean onBackPressed() {
        // Always returns false and has no side effects.
        return false;
    }

    @Override
    public void checkAD(AdItem adParam) {

    }

    @Override
    public void closeAD(AdItem adParam) {
        // A null type throws here, because equals is called on the type itself rather than on the
        // constant.
        final String adType = adParam.getType();
        if (adType.equals(TextDecoder.decode(new byte[]{}, 224))) {
            baiduNative.onCloseAd(adParam);
        } else {
            // Any other type is only logged; nothing is closed.
            LogFacade.warnLegacy(StringDecoder.decode(new byte[]{}, 174), StringDecoder.decode(new byte[]{}, 101));
        }
    }

    @Override
    public void clearTimeOutAd(AdItem adParam) {
        // Each matching type is handed to its helper. A type that matches no branch falls through
        // silently, with no log and no callback.
        final String adType = adParam.getType();
        if (adType.equals(StringDecoder.decode(new byte[]{}, 58))) {
            baiduPlaque.removeAd(adParam);
        } else if (adType.equals(StringDecoder.decode(new byte[]{}, 215))) {
            baiduSplash.preloadAd(adParam);
        } else if (adType.equals(StringDecoder.decode(new byte[]{}, 227))) {
            baiduRewardVideo.enqueueAd(adParam);
        } else if (adType.equals(TextDecoder.decode(new byte[]{}, 254))) {
            baiduNative.releaseAd(adParam);
        } else if (adType.equals(StringDecoder.decode(new byte[]{}, 9))) {
            baiduNativeModel.updateAdState(adParam);
        } else if (adType.equals(TextDecoder.decode(new byte[]{}, 185))) {
            baiduPlaqueVideo.releaseAd(adParam);
        }
    }

    @Override
    public void loadAD(final AdItem adParam) {
        final String adType = adParam.getType();
        // The type is logged before dispatch, so unmatched types are also traced.
        LogFacade.warnLegacy(TAG, StringDecoder.decode(new byte[]{}, 236) + adType);
        if (adType.equals(StringDecoder.decode(new byte[]{}, 146))) {
            baiduPlaque.loadAd(adParam);
        } else if (adType.equals(StringDecoder.decode(new byte[]{}, 248))) {
            // The splash, reward and full-screen video loads are posted with a 500 ms delay. The
            // other kinds load at once on the caller's thread. adParam is final so the Runnable
            // can capture it.
            MainThread2.postDelayed2(new Runnable() {
                @Override
                public void run() {
                    baiduSplash.loadAd(adParam);
                }
            }, 500);
        } else if (adType.equals(StringDecoder.decode(new byte[]{}, 91))) {
            MainThread2.postDelayed2(new Runnable() {
                @Override
                public void run() {
                    baiduRewardVideo.loadAd(adParam);
                }
            }, 500);
        } else if (adType.equals(TextDecoder.decode(new byte[]{}, 127))) {
            baiduNative.loadAd(adParam);
        } else if (adType.equals(TextDecoder.decode(new byte[]{}, 250))) {
            baiduNativeModel.loadAd(adParam);
        } else if (adType.equals(TextDecoder.decode(new byte[]{}, 112))) {
            MainThread2.postDelayed2(new Runnable() {
                @Override
                public void run() {
                    baiduPlaqueVideo.loadAd(adParam);
                }
            }, 500);
        } else {
            // An unknown type is reported back through the item's own failure callback with an
            // empty first argument, so the caller is not left waiting.
            adParam.onLoadFailed("", TextDecoder.decode(new byte[]{}, 160));
        }
    }

    @Override
    public void openAD(final AdItem item, final ActivityBridge activityBridge) {
        final String adType = item.getType();
        // The log line includes the item status along with the type.
        LogFacade.warnLegacy(TAG, StringDecoder.decode(new byte[]{}, 98) + adType + StringDecoder.decode(new byte[]{}, 0) + item.getStatus());

        if (adType.equals(StringDecoder.decode(new byte[]{}, 128))) {
            baiduPlaque.showAd(item, activityBridge);
        } else if (adType.equals(StringDecoder.decode(new byte[]{}, 6))) {
            // nothing to show for this type
        } else if (adType.equals(StringDecoder.decode(new byte[]{}, 153))) {
            baiduRewardVideo.showAd(item);
        } else if (adType.equals(TextDecoder.decode(new byte[]{}, 125))) {
            baiduPlaqueVideo.showAd(item);
        } else if (adType.equals(TextDecoder.decode(new byte[]{}, 217))) {
            baiduSplash.showAd(item, activityBridge);
        } else {
            // Types with no branch here fail through the item's open-failure callback, in the same
            // way that loadAD reports unknown kinds.
            item.onOpenFailed("", TextDecoder.decode(new byte[]{}, 105));
        }
    }

    @Override
    public void loadAdSource(EventParams param) {
        LogFacade.warnLegacy(TAG, TextDecoder.decode(new byte[]{}, 176));
        // The label from the event params is the only value passed to the initializer.
        AdInitializer.initialize(param.getLabel());
    }
}
