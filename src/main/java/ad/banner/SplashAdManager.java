/*
 * Loads splash ads through the ad SDK, keeps each rendered ad under its AdItem key, and later
 * shows, wins or discards it. loadSplashAd2 builds a slot sized to the real screen and may add a
 * prime slot and load sequence from the item's extra JSON. On render success it stores the ad in
 * splashMap and signals readiness, either at once or, for bidding items, through a win/fail
 * callback. showCachedAd takes the stored ad, reports a win for bidding items and hands it to
 * showSplashAd, which inflates a container, records it in splashCache and binds the SDK view and
 * listener. removeSplashView, run on the main thread, detaches that container and releases the
 * item, while discardAd reports a loss and drops the stored ad.
 */
package ad.banner;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.ads.headline.HeadlineAdapter;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.baidu.mobads.sdk.internal.Inspent;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.chi.lp.StringDecoder;
import com.jcx.SharpMag.R;

import ad.box.util.AdConfigCache;
import ad.overlay.ActivityBridge;
import ad.overlay.AdItem;
import ad.overlay.AdOverlayManager;
import app.assets.archive.DeviceInfo;
import app.assets.archive.IntPair;
import app.assets.archive.Logger;
import app.assets.archive.MainThread2;
import app.text.codec.TextDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashAdManager extends PluginStub  {

    /**
     * Assigned by the constructor, so any construction replaces the instance that getInstance
     * returns.
     */
    public static SplashAdManager instance;
    public FrameLayout frameLayout;
    /**
     * Item whose splash is on screen. showSplashAd replaces it, and the listener callbacks in
     * bindSplashView read it when they fire, so they act on the most recently shown item.
     */
    public AdItem adConfig = null;
    public RelativeLayout splashView = null;
    /**
     * Set true in showSplashAd and false in removeSplashView; nothing in this class reads it.
     */
    public boolean mSplashShowing = false;
    /**
     * Used only as the code id for show and click reports when no adConfig is set.
     */
    public String mCodeId = "";
    /**
     * Becomes true once the SDK reports the splash shown. removeSplashView fires onClose only
     * while it is true, then resets it.
     */
    public boolean isShowSplash = false;
    /**
     * Starts true and nothing in this class changes it, so the delayed removal in onSplashAdShow
     * runs only if other code sets it false.
     */
    public boolean isCloseSplash = true;
    /**
     * First code id seen for a level-1 item; it is kept across loads and sent as the prime slot
     * for later requests.
     */
    public String primeRit;
    /**
     * Counts level-1 bidding loads that were sent without a prime slot; reset to 0 when one is
     * sent with it.
     */
    public int retryTime;

    /**
     * The constructor stores itself in instance, so the unassigned new expression is enough to
     * fill it.
     */
    public static SplashAdManager getInstance() {
        if (instance == null) {
            new SplashAdManager();
        }
        return instance;
    }

    /**
     * Maps an item key to the container inflated for it in showSplashAd; removeSplashView removes
     * the entry.
     */
    public SparseArray<ViewGroup> splashCache = new SparseArray<>();
    /**
     * Maps an item key to a rendered ad waiting to be shown or discarded. Filled on render
     * success; emptied by showCachedAd, discardAd or a bidding onFail.
     */
    public SparseArray<CSJSplashAd> splashMap = new SparseArray<>();

    public SplashAdManager() {
        new SparseArray<>();
        instance = this;
    }

    /**
     * The removal is posted to the main thread, so this direct release runs before the posted
     * task, which releases the item again.
     */
    public void releaseAd(AdItem adConfig) {
        getInstance().removeSplashView(adConfig);
        adConfig.release();
    }

    /**
     * Posted because it touches views. It looks the container up by the item's key, so only that
     * item's splash is detached.
     */
    public void removeSplashView(final AdItem adConfig) {
        MainThread2.post2(new Runnable() {
            @Override
            public void run() {
                ViewGroup adView = splashCache.get(adConfig.getKey());
                Logger.i(HeadlineAdapter.TAG, TextDecoder.decode(new byte[]{}, 208) + (adView == null));
                if (adView != null) {
                    ViewGroup parent = (ViewGroup) adView.getParent();
                    if (parent != null) {
                        parent.removeView(adView);
                    }
                    splashCache.remove(adConfig.getKey());
                }
                mSplashShowing = false;
                if (adConfig != null) {
                    if (isShowSplash) {
                        adConfig.onClose();
                    }
                    adConfig.release();
                }
                isShowSplash = false;
            }
        });
    }

    /**
     * Requests a splash ad for the item. The result arrives through the listener below, and
     * readiness is signalled only after rendering, not on load.
     */
    public void loadSplashAd2(final AdItem adItem) {
        IntPair integerIntegerPair = DeviceInfo.getRealScreenSize(AdOverlayManager.getInstance().getActivity());
        int width = integerIntegerPair.getFirst();
        int height = integerIntegerPair.getSecond();
        ScreenUtils2.pxToDp(AdOverlayManager.getInstance().getActivity(), height);
        ScreenUtils2.pxToDp(AdOverlayManager.getInstance().getActivity(), width);
        // Mediation options: no SurfaceView, muted playback and a shake button on the splash.
        MediationAdSlot mediationAdSlot = new MediationAdSlot.Builder()
                .setUseSurfaceView(false)
                .setMuted(true)
                .setSplashShakeButton(true).build();
        // The image size is the real screen size in pixels, taken from the overlay manager's
        // activity.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(adItem.getCodeId())
                .setMediationAdSlot(mediationAdSlot)
                .setImageAcceptedSize(width, height)
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .setSupportDeepLink(true);

        // With no extra JSON the slot is sent without a prime slot or load sequence.
        String extra = adItem.getExtra(TextDecoder.decode(new byte[]{}, 10));
        if (!TextUtils.isEmpty(extra)) {
            try {
                JSONObject extraJson = new JSONObject(extra);
                // A missing level key throws and the outer catch skips the whole block, while a
                // missing retry count is tolerated and stays 0.
                final int level = extraJson.getInt(StringDecoder.decode(new byte[]{}, 235));
                //重试次数
                int retryCount = 0;
                try {
                    retryCount = extraJson.getInt(TextDecoder.decode(new byte[]{}, 23));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (level == 1) {
                    if (primeRit == null) {
                        primeRit = adItem.getCodeId();
                    }
                    // 竞价广告在达到重试次数前只累加计数，不设置主广告位
                    if (retryCount != 0 && adItem.isBidding() && retryTime + 1 < retryCount) {
                        retryTime++;
                    } else {
                        if (adItem.isBidding()) {
                            Logger.i(HeadlineAdapter.TAG,  adItem.getDescription() + TextDecoder.decode(new byte[]{}, 88) + retryCount);
                        }
                        //设置廣告請求的主要廣告位ID
                        builder.setPrimeRit(primeRit);
                        //設置廣告請求的Sequence
                        builder.setAdloadSeq(Integer.valueOf(adItem.getExtra(TextDecoder.decode(new byte[]{}, 170))));
                        Logger.i(HeadlineAdapter.TAG,    StringDecoder.decode(new byte[]{}, 89)+ primeRit + StringDecoder.decode(new byte[]{}, 45)+ adItem.getExtra(TextDecoder.decode(new byte[]{}, 203)));
                        retryTime = 0;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        AdSlot adSlot = builder.build();
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(AdOverlayManager.getInstance().getApplication());
        // The last argument is the SDK load timeout in milliseconds.
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {
            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                Logger.i(HeadlineAdapter.TAG,  TextDecoder.decode(new byte[]{}, 55) + error.getCode() + TextDecoder.decode(new byte[]{}, 174) + error.getMsg());
                adItem.onError(String.valueOf(error.getCode()), error.getMsg());
            }

            @Override
            public void onSplashRenderSuccess(final CSJSplashAd csjSplashAd) {
                Logger.d(HeadlineAdapter.TAG,  StringDecoder.decode(new byte[]{}, 1) + adItem.getKey());
                if (csjSplashAd == null) {
                    Logger.i(HeadlineAdapter.TAG,  StringDecoder.decode(new byte[]{}, 110));
                    adItem.onError(TextDecoder.decode(new byte[]{}, 227), StringDecoder.decode(new byte[]{}, 51));
                    return;
                }
                // Stored before readiness is signalled, so showCachedAd, discardAd and the bidding
                // callback can find it by key.
                splashMap.put(adItem.getKey(), csjSplashAd);
                // Copies a value from the ad's media extra info into the item only when a
                // non-empty string is present there.
                if (csjSplashAd != null && csjSplashAd.getMediaExtraInfo() != null && !TextUtils.isEmpty((String)
                        csjSplashAd.getMediaExtraInfo().get(TextDecoder.decode(new byte[]{}, 170)))) {
                    adItem.putExtra(StringDecoder.decode(new byte[]{}, 230), (String) csjSplashAd.getMediaExtraInfo().get(TextDecoder.decode(new byte[]{}, 154)));
                }
                adItem.onLoaded();
                // Reports the event with the bid price from the media extra info for bidding
                // items, and with the item's configured price otherwise.
                Inspent.tjEvent(adItem, adItem.isBidding() ? csjSplashAd.getMediaExtraInfo().get(TextDecoder.decode(new byte[]{}, 27)) + "" : adItem.getPrice() + "");
                if (adItem.isBidding()) {
                    if (csjSplashAd == null) {
                        adItem.onError("", TextDecoder.decode(new byte[]{}, 94));
                        return;
                    }
                    // Bidding items are not ready until the auction resolves. A win signals
                    // readiness, and a failure reports a loss to the stored ad and drops it from
                    // splashMap.
                    adItem.setCallback(new AdItem.AdItemCallback() {
                        @Override
                        public void onFail() {
                            if (getAdCache(SplashAdManager.this).get(adItem.getKey()) != null) {
                                // The loss price is AdConfigCache.randomizeUp applied to an
                                // integer read from the ad's media extra info.
                                getAdCache(SplashAdManager.this).get(adItem.getKey()).loss((double) AdConfigCache.randomizeUp((Integer) getAdCache(SplashAdManager.this).get(adItem.getKey()).getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 231))), StringDecoder.decode(new byte[]{}, 182), null);
                            }
                            getAdCache(SplashAdManager.this).remove(adItem.getKey());
                        }

                        @Override
                        public void onWin() {
                            adItem.notifyReady();
                            Logger.d(HeadlineAdapter.TAG,  StringDecoder.decode(new byte[]{}, 104) + adItem.getKey());
                        }
                    });
                    // A bidding ad without this price entry is reported as an error instead of
                    // being priced.
                    if (csjSplashAd.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 218)) != null) {
                        // 设置当前广告的竞价信息
                        adItem.setPrice((Integer) csjSplashAd.getMediaExtraInfo().get(TextDecoder.decode(new byte[]{}, 230)));
                    } else {
                        adItem.onError("", TextDecoder.decode(new byte[]{}, 232));
                    }
                } else {
                    // Non-bidding ads are ready as soon as they render.
                    adItem.notifyReady();
                    Logger.d(HeadlineAdapter.TAG,  TextDecoder.decode(new byte[]{}, 173) + adItem.getKey());
                }
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError error) {
                // A render failure is reported with an empty code.
                adItem.onError("", TextDecoder.decode(new byte[]{}, 151));
            }
        }, 5000);
    }

    /**
     * Static access to an instance's splashMap, used from the anonymous callback.
     */
    public static SparseArray<CSJSplashAd> getAdCache(SplashAdManager instant) {
        return instant.splashMap;
    }

    /**
     * Tears down any splash still on screen and releases its item before adopting the new one.
     * isShowSplash is reset so that a later close fires onClose only after the SDK reports this ad
     * shown.
     */
    public void showSplashAd(final ActivityBridge main, CSJSplashAd ad, AdItem config) {
        if (splashView != null) {
            ViewGroup parent1 = (ViewGroup) splashView.getParent();
            if (parent1 != null) {
                parent1.removeView(splashView);
            }
            splashView = null;
            if (adConfig != null) {
                adConfig.release();
            }
        }
        mSplashShowing = true;
        Logger.i(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 225));
        adConfig = config;
        isShowSplash = false;
        // Inflated with the application context and no parent; showInView attaches it through the
        // bridge.
        splashView = (RelativeLayout) View.inflate(AdOverlayManager.getInstance().getApplication(), R.layout.zr0, null);
        main.showInView(splashView, StringDecoder.decode(new byte[]{}, 95));
        //获取用于承载开屏广告内容的容器
        frameLayout = (FrameLayout) splashView.findViewById(R.id.w6p);
        //设置开屏广告容器的可见状态
        splashView.setVisibility(View.VISIBLE);
        frameLayout.setVisibility(View.VISIBLE);
        // Registered under the item key so removeSplashView can detach this container later.
        splashCache.put(adConfig.getKey(), splashView);
        bindSplashView(ad);
    }

    /**
     * Depends on showSplashAd having set splashView and frameLayout first; with no ad or no
     * container it only logs.
     */
    public final void bindSplashView(final CSJSplashAd ad) {
        if (ad == null || splashView == null) {
            Logger.i(HeadlineAdapter.TAG,  StringDecoder.decode(new byte[]{}, 70) + (ad == null) + (splashView == null));
            return;
        }
        //获取CSJSplashAd的开屏View，并传入开屏广告容器中
        View view = ad.getSplashView();
        // Clearing first keeps a single ad view in the container.
        frameLayout.removeAllViews();
        frameLayout.addView(view);
        //设置CSJSplashAd的交互监听器
        ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
            @Override
            public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                Logger.i(HeadlineAdapter.TAG,  TextDecoder.decode(new byte[]{}, 59));
                isShowSplash = true;
                if (adConfig != null) {
                    adConfig.onShow();
                    Inspent.tjShowEvent(adConfig);
                    // After 6000 ms the splash is removed, but only if it is still shown and
                    // isCloseSplash is false.
                    MainThread2.postDelayed2(new Runnable() {
                        @Override
                        public void run() {
                            if (isShowSplash && !isCloseSplash) {
                                Logger.i(HeadlineAdapter.TAG,  StringDecoder.decode(new byte[]{}, 197));
                                removeSplashView(adConfig);
                            }
                        }
                    }, 6000L);
                } else {
                    // With no item to notify, the show is reported directly under mCodeId.
                    AdItem.report(StringDecoder.decode(new byte[]{}, 108), AdItem.AdEvent.SHOW, mCodeId);
                }
            }

            @Override
            public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                Logger.i(HeadlineAdapter.TAG,  StringDecoder.decode(new byte[]{}, 84));
                if (adConfig != null) {
                    adConfig.onClick();
                } else {
                    AdItem.report(TextDecoder.decode(new byte[]{}, 198), AdItem.AdEvent.CLICK, mCodeId);
                }
            }

            @Override
            public void onSplashAdClose(CSJSplashAd csjSplashAd, int closeType) {
                Logger.i(HeadlineAdapter.TAG,  StringDecoder.decode(new byte[]{}, 0));
                if (adConfig != null) {
                    // removeSplashView also calls onClose while isShowSplash is still true.
                    adConfig.onClose();
                    removeSplashView(adConfig);
                }
            }
        });
    }

    /**
     * Shows the stored ad for the item. A missing activity fails the item, and a missing stored ad
     * returns without any callback.
     */
    public void showCachedAd(final AdItem adConfig, ActivityBridge activity) {
        if (activity == null || activity.getActivity() == null) {
            Logger.i(HeadlineAdapter.TAG,  TextDecoder.decode(new byte[]{}, 1));
            adConfig.onFailure("", TextDecoder.decode(new byte[]{}, 232));
            return;
        }
        CSJSplashAd csjSplashAd = splashMap.get(adConfig.getKey());
        if (adConfig.isBidding() && csjSplashAd != null) {
            // The win price is AdConfigCache.randomizeDown applied to an integer read from the
            // ad's media extra info.
            csjSplashAd.win((double) AdConfigCache.randomizeDown((Integer) csjSplashAd.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 184))));
        }
        if (csjSplashAd != null) {
            getInstance().showSplashAd(activity, csjSplashAd, adConfig);
            // Removed after showing, so a repeat call for the same key does nothing.
            splashMap.remove(adConfig.getKey());
        }
    }

    /**
     * Reports a loss only for bidding items that still have a stored ad. The entry is removed in
     * every case.
     */
    public void discardAd(final AdItem adConfig) {
        if (adConfig.isBidding() && splashMap.get(adConfig.getKey()) != null) {
            splashMap.get(adConfig.getKey()).loss((double) AdConfigCache.randomizeUp((Integer) splashMap.get(adConfig.getKey()).getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 191))), TextDecoder.decode(new byte[]{}, 6), null);
        }
        splashMap.remove(adConfig.getKey());
    }

}
