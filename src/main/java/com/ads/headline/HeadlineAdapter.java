/*
 * Routes each ad request to a per-format helper, chosen by the ad item's decoded type string. init
 * creates the instance helpers, and loadAdSource starts the SDK through its singleton. After that,
 * loadAD, openAD, closeAD and clearTimeOutAd each compare the type against decoded constants in
 * order and delegate to the first match. Splash ads go through the SplashAdManager singleton
 * rather than a field. Every dispatch method dereferences the fields without null checks, so init
 * must run before any of them.
 */
package com.ads.headline;

import android.app.Activity;
import android.content.SharedPreferences;

import com.baidu.mobads.sdk.internal.Inspent;
import com.chi.lp.StringDecoder;
import com.velraria.info.DeviceInfo;

import ad.banner.AdSdkInitializer;
import ad.banner.BannerAdHelper;
import ad.banner.DrawFeedAdLoader;
import ad.banner.ExpressAdLoader;
import ad.banner.FeedAdLoader;
import ad.banner.FullScreenVideoAdManager;
import ad.banner.NativeAdController;
import ad.banner.NativeAdManager;
import ad.banner.RewardVideoManager;
import ad.banner.SplashAdController;
import ad.banner.SplashAdManager;
import ad.overlay.ActivityBridge;
import ad.overlay.AdItem;
import ad.overlay.AdSourceBase;
import ad.overlay.EventParams;
import ad.text.TextDecoder;
import app.assets.archive.Logger2;

public class HeadlineAdapter extends AdSourceBase {
    public static String TAG="ad-headline";
    /**
     * Decoded once when the class loads; getName decodes its own value and does not return this
     * field.
     */
    public static final String adapterName= TextDecoder.decode(new byte[]{}, 192);

    /**
     * These helpers stay null until init assigns them, so a dispatch that reaches one before init
     * throws a NullPointerException.
     */
    private FullScreenVideoAdManager mHeadlinePlaqueVideo;
    private RewardVideoManager mHeadlineVideo;
    private ExpressAdLoader headlineMsgModel;
    private NativeAdManager mHeadlineNative;
    private FeedAdLoader mHeadlineMsgNative;
    private DrawFeedAdLoader headlineDraw;
    private BannerAdHelper headlineBanner;
    private SharedPreferences sp;
    private SharedPreferences.Editor edit;
    @Override
    public void checkAD(AdItem adItem) {

    }

    /**
     * Drops cached ads that have expired, using a different helper call per format. A type that
     * matches none of the branches is ignored without any callback.
     */
    @Override
    public void clearTimeOutAd(AdItem adItem) {
        String adType = adItem.getType();
        if (adType.equals(StringDecoder.decode(new byte[]{}, 157))){
            SplashAdManager.getInstance().discardAd(adItem);
        }else if (adType.equals(TextDecoder.decode(new byte[]{}, 175))
                ||adType.equals(StringDecoder.decode(new byte[]{}, 188))){
            // Two distinct type strings share the full-screen video manager, so both are released
            // the same way.
            mHeadlinePlaqueVideo.releaseAd(adItem);
        }else if (adType.equals(StringDecoder.decode(new byte[]{}, 129))){
            mHeadlineVideo.releaseAd(adItem);
        }else if (adType.equals(StringDecoder.decode(new byte[]{}, 235))){
            mHeadlineMsgNative.removeAd(adItem);
        }else if (adType.equals(TextDecoder.decode(new byte[]{}, 147))){
            headlineMsgModel.removeAd(adItem);
        }else if (adType.equals(TextDecoder.decode(new byte[]{}, 167))){
            headlineBanner.notifyLoss(adItem);
        }
    }

    @Override
    public void closeAD(AdItem adItem) {
        String adType = adItem.getType();
        String unitId = adItem.getUnitId();
        // Logs type and unit id before dispatch, so the log shows the close request even when no
        // branch matches.
        Logger2.debug(TAG,StringDecoder.decode(new byte[]{}, 222) +adType+StringDecoder.decode(new byte[]{}, 23)+unitId);
        if (adType.equals(StringDecoder.decode(new byte[]{}, 72))){
            SplashAdManager.getInstance().releaseAd(adItem);
        }else if (adType.equals(StringDecoder.decode(new byte[]{}, 143))){
            // Three separate native type strings reach mHeadlineNative, each with a different
            // lifecycle call: destroyed, finished or removed.
            mHeadlineNative.onAdDestroyed(adItem);
        }else if (adType.equals(StringDecoder.decode(new byte[]{}, 140))){
            headlineMsgModel.releaseAd(adItem);
        }else if (adType.equals(TextDecoder.decode(new byte[]{}, 85))
                ||adType.equals(TextDecoder.decode(new byte[]{}, 255))){
            mHeadlinePlaqueVideo.closeAd(adItem);
        }else if (adType.equals(StringDecoder.decode(new byte[]{}, 144))){
            mHeadlineNative.onAdFinished(adItem);
        }else if (adType.equals(StringDecoder.decode(new byte[]{}, 16))){
            mHeadlineNative.removeAd(adItem);
        }else if (adType.equals(TextDecoder.decode(new byte[]{}, 33))){
            headlineBanner.removeAd(adItem);
        }else if (adType.equals(TextDecoder.decode(new byte[]{}, 243))){
            headlineDraw.destroyAd(adItem);
        }else if (adType.equals(TextDecoder.decode(new byte[]{}, 24))){
            mHeadlineMsgNative.onAdIgnored(adItem);
        }else if (adType.equals(StringDecoder.decode(new byte[]{}, 197))){
            mHeadlineVideo.removeAd(adItem);
        }
    }

    /**
     * Returns a freshly decoded string on each call rather than the cached adapterName.
     */
    @Override
    public String getName() {
        return StringDecoder.decode(new byte[]{}, 121);
    }

    /**
     * Builds every helper before delegating to the base init, then reports success
     * unconditionally. The splash and native controllers are singletons and are not created here.
     */
    @Override
    public boolean init(Activity appContext) {
        mHeadlineVideo=new RewardVideoManager();
        mHeadlineMsgNative=new FeedAdLoader();
        mHeadlinePlaqueVideo=new FullScreenVideoAdManager();
        mHeadlineNative=new NativeAdManager();
        headlineMsgModel=new ExpressAdLoader();
        headlineDraw=new DrawFeedAdLoader();
        headlineBanner=new BannerAdHelper();
        super.init(appContext);
        return true;
    }

    @Override
    public void loadAD(AdItem adItem) {//广告加载
        String adType = adItem.getType();
        // Records the ad's style under its ad id before dispatch, so this happens even for types
        // that end up failing below.
        Inspent.setAdStyle(adItem.getAdId(),adItem.getType());
        Logger2.debug(TAG,StringDecoder.decode(new byte[]{}, 37)+adType+TextDecoder.decode(new byte[]{}, 153)+adItem.getAdPosition()+TextDecoder.decode(new byte[]{}, 126)+adItem.getAdSource());
        if (adType.equals(StringDecoder.decode(new byte[]{}, 253))){
            // Two different type strings both preload through loadFeedAd2 on the native manager.
            mHeadlineNative.loadFeedAd2(adItem);
        }else if (adType.equals(StringDecoder.decode(new byte[]{}, 250))
                ||adType.equals(StringDecoder.decode(new byte[]{}, 183))){
            //无需预加载
        }else if (adType.equals(StringDecoder.decode(new byte[]{}, 98))){
            mHeadlineNative.loadFeedAd2(adItem);
        }else if (adType.equals(StringDecoder.decode(new byte[]{}, 95))){
            headlineBanner.prepare(adItem);
        }else if (adType.equals(StringDecoder.decode(new byte[]{}, 232))
                ||adType.equals(StringDecoder.decode(new byte[]{}, 36))){
            mHeadlinePlaqueVideo.loadAd(adItem);
        }else if (adType.equals(TextDecoder.decode(new byte[]{}, 143))){
            SplashAdManager.getInstance().loadSplashAd2(adItem);
        }else if (adType.equals(StringDecoder.decode(new byte[]{}, 15))){
            mHeadlineMsgNative.loadAd(adItem);
        }else if (adType.equals(TextDecoder.decode(new byte[]{}, 180))){
            headlineDraw.loadAd(adItem);
        }else if (adType.equals(TextDecoder.decode(new byte[]{}, 39))){
            mHeadlineVideo.loadAd(adItem);
        }else if (adType.equals(StringDecoder.decode(new byte[]{}, 72))){
            headlineMsgModel.loadAd(adItem);
        }else {
            // Any type not matched above is reported back to the item as a load failure, keyed by
            // its ad id.
            adItem.onLoadFailed(adItem.getAdId(), StringDecoder.decode(new byte[]{}, 111));
        }
    }

    @Override
    public void loadAdSource(EventParams adUtils) {
        // Logs the device serial before SDK start, then hands the label from the event params to
        // the SDK initializer singleton.
        Logger2.debug(TAG,StringDecoder.decode(new byte[]{}, 111)+DeviceInfo.getDeviceSerial());
        //接入广告SDK
        AdSdkInitializer.getInstance().init(adUtils.getLabel());
    }

    /**
     * Returns true while a splash is showing or the native controller reports a loaded ad, and
     * false otherwise. For example, splash false and native true gives true. The non-short-circuit
     * | reads both plain fields, which here gives the same result as ||.
     */
    @Override
    public boolean onBackPressed() {
        boolean splashFlag= SplashAdManager.getInstance().mSplashShowing;
        boolean nativeFlag=NativeAdController.getInstance().loaded;
        if (splashFlag|nativeFlag) return true;
        return false;
    }

    /**
     * Shows an ad that was loaded earlier, passing the bridge on to the chosen helper. Unlike
     * loadAD, an unmatched type does nothing and reports no failure.
     */
    @Override
    public void openAD(AdItem adItem, ActivityBridge bridge) {//展示广告
        String adType = adItem.getType();
        Logger2.debug(TAG,TextDecoder.decode(new byte[]{}, 113)+adType+StringDecoder.decode(new byte[]{}, 92)+adItem.getUnitId());
        if (adType.equals(StringDecoder.decode(new byte[]{}, 89))){
            SplashAdManager.getInstance().showCachedAd(adItem, bridge);
        }else if (adType.equals(TextDecoder.decode(new byte[]{}, 226))){
            headlineBanner.show(adItem,bridge);
        }else if (adType.equals(TextDecoder.decode(new byte[]{}, 186))){
            mHeadlineNative.showCachedAd(adItem, bridge);
        }else if (adType.equals(TextDecoder.decode(new byte[]{}, 252))
                ||adType.equals(TextDecoder.decode(new byte[]{}, 6))){
            mHeadlinePlaqueVideo.showAd(adItem,bridge);
        }else if (adType.equals(StringDecoder.decode(new byte[]{}, 38))){
            mHeadlineVideo.showAd(adItem,bridge);
        }else if (adType.equals(StringDecoder.decode(new byte[]{}, 162))){
            // This type is rendered by the native manager at show time rather than by the express
            // loader used in loadAD.
            mHeadlineNative.renderExpressAd(adItem,bridge);
        }else if (adType.equals(TextDecoder.decode(new byte[]{}, 173))){
            // This type loads and shows in one step through the bridge instead of using a
            // preloaded ad.
            mHeadlineNative.loadNativeAd2(adItem, bridge);
        }
    }

    @Override
    public void openSplash(String tag, String unitId, String adId,String type) {//开屏页广告加载
        // Exactly one type string selects the splash controller. Every other value, including an
        // unknown one, falls to the native controller. A null type throws here because equals is
        // called on it.
        if (type.equals(StringDecoder.decode(new byte[]{}, 251))){
            SplashAdController.getInstance().showSplash(tag,unitId,adId);
        }else {
            NativeAdController.getInstance().loadAd(tag,unitId,adId);
        }
    }
}
