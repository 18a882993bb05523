/*
 * Loads and shows full-screen interstitial ads through the UnifiedInterstitialAD SDK, with one ad
 * instance per AdItem, keyed by the item's id. requestAd builds the ad against the current
 * foreground activity, registers it in the ads map and starts loading. The SDK listener then
 * drives the item through receipt, readiness or error, bidding price reporting, opening, exposure,
 * click, reward and close. The ads map and openStates array are the shared state, and entries are
 * removed on no-fill, a failed show or close. showAdInContext only shows an ad still found in the
 * map, so it must follow a successful load.
 */
package ad.nativeexpress;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import com.chi.lp.StringDecoder;
import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.ADRewardListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;

import java.util.Map;

import ad.overlay.ActivityBridge;
import ad.overlay.AdOverlayManager;
import ad.overlay.AdItem;
import app.assets.archive.Logger2;
import app.secure.text.codec.StringCipher;

public class InterstitialAdManager extends BidResultReporter {
    /**
     * Live ads by AdItem id. An entry exists from requestAd until onNoAD, a failed show or
     * onADClosed removes it.
     */
    private final SparseArray<UnifiedInterstitialAD> ads = new SparseArray<>();
    /**
     * Records, per item id, whether the ad has opened. It is set false when the ad is ready, true
     * in onADOpened, and deleted on close.
     */
    private final SparseBooleanArray openStates = new SparseBooleanArray();

    /**
     * Applies fixed video settings before loading: muted autoplay, no detail page, a cover image
     * and a progress bar, with 5 and 60 passed to the SDK's min and max video duration setters.
     */
    private void configureVideo(UnifiedInterstitialAD unifiedInterstitialAD) {
        VideoOption build = new VideoOption.Builder().setAutoPlayMuted(true).setEnableDetailPage(false).setAutoPlayPolicy(1).setNeedCoverImage(true).setNeedProgressBar(true).build();
        unifiedInterstitialAD.setVideoOption(build);
        unifiedInterstitialAD.setMinVideoDuration(5);
        unifiedInterstitialAD.setMaxVideoDuration(60);
    }

    /**
     * Returns without any callback to the item when no live activity is available.
     */
    public void requestAd(AdItem adItem) {
        Logger2.debugWithStack(StringCipher.decode(new byte[]{}, 149), StringCipher.decode(new byte[]{}, 162) + adItem.getUnitId() + (AdOverlayManager.getInstance().getCurrentActivity() == null));
        Activity currentActivity = AdOverlayManager.getInstance().getCurrentActivity();
        // isDestroyed exists only from API 17, so the short-circuit skips that call on older
        // devices and relies on isFinishing alone.
        if (currentActivity == null || currentActivity.isFinishing() || (Build.VERSION.SDK_INT >= 17 && currentActivity.isDestroyed())) {
            return;
        }
        // The listener captures adItem and reads the ad back from the ads map by id rather than
        // using this local variable, so once the entry is removed those lookups see null and skip
        // their SDK calls.
        UnifiedInterstitialAD unifiedInterstitialAD = new UnifiedInterstitialAD(currentActivity, adItem.getUnitId(), new UnifiedInterstitialADListener() {
            // Reports the loaded ad; bidding items go through the bid callback first
            public void handleAdReady() {
                // Marks the ad as not yet opened, so a close that arrives before onADOpened does
                // not fire notifyClose. For bidding items the outcome is deferred to the item's
                // callback: onWin calls notifySuccess, and onFail passes the map and item to the
                // inherited reportLoss.
                getOpenStates(InterstitialAdManager.this).put(adItem.getId(), false);
                LiteAbstractAD unifiedInterstitialAD = (UnifiedInterstitialAD) InterstitialAdManager.this.ads.get(adItem.getId());
                if (adItem.isBidding()) {
                    // A bidding item whose ad has already left the map has no price to report, so
                    // it fails with an empty error code.
                    if (unifiedInterstitialAD == null) {
                        adItem.reportError("", StringDecoder.decode(new byte[]{}, 209));
                        return;
                    }
                    int ecpm = unifiedInterstitialAD.getECPM();
                    adItem.setAdCallback(new AdItem.AdItemCallback() {
                        @Override
                        public void onFail() {
                            Logger2.debugWithStack(StringCipher.decode(new byte[]{}, 124), StringDecoder.decode(new byte[]{}, 116));
                            InterstitialAdManager.this.reportLoss(InterstitialAdManager.this.ads, adItem);
                        }

                        @Override
                        public void onWin() {
                            Logger2.debugWithStack(StringCipher.decode(new byte[]{}, 147), StringDecoder.decode(new byte[]{}, 121));
                            adItem.notifySuccess();
                        }
                    });
                    // An ECPM of -1 is reported as an error. Any other value, for example 420,
                    // goes to reportEcpm, and the win or loss callback set above waits for the
                    // result.
                    if (ecpm != -1) {
                        adItem.reportEcpm(ecpm);
                        return;
                    } else {
                        adItem.reportError("", StringDecoder.decode(new byte[]{}, 140));
                        return;
                    }
                }
                // Non-bidding items are reported ready as soon as this runs.
                adItem.notifySuccess();
            }

            @Override
            public void onADClicked() {
                String decode = StringDecoder.decode(new byte[]{}, 55) + adItem.getId();
                Logger2.debugWithStack(StringCipher.decode(new byte[]{}, 13), decode);
                adItem.notifyClick();
            }

            @Override
            public void onADClosed() {
                Logger2.debugWithStack(StringDecoder.decode(new byte[]{}, 58), StringDecoder.decode(new byte[]{}, 39));
                // SparseBooleanArray.get returns false for absent keys, so notifyClose fires only
                // if onADOpened ran for this id. Cleanup and destruction happen either way.
                if (getOpenStates(InterstitialAdManager.this).get(adItem.getId())) {
                    adItem.notifyClose();
                }
                getOpenStates(InterstitialAdManager.this).delete(adItem.getId());
                adItem.cleanup();
                UnifiedInterstitialAD unifiedInterstitialAD = (UnifiedInterstitialAD) InterstitialAdManager.this.ads.get(adItem.getId());
                if (unifiedInterstitialAD != null) {
                    Logger2.debugWithStack(StringDecoder.decode(new byte[]{}, 177), StringDecoder.decode(new byte[]{}, 187));
                    // Releases the SDK ad before its entry is removed, so later lookups for this
                    // id return null.
                    unifiedInterstitialAD.close();
                    unifiedInterstitialAD.destroy();
                }
                InterstitialAdManager.this.ads.remove(adItem.getId());
            }

            @Override
            public void onADOpened() {
                String decode = StringDecoder.decode(new byte[]{}, 185) + adItem.getId();
                Logger2.debugWithStack(StringCipher.decode(new byte[]{}, 85), decode);
                getOpenStates(InterstitialAdManager.this).put(adItem.getId(), true);
            }

            @Override
            public void onNoAD(AdError adError) {
                String decode = StringDecoder.decode(new byte[]{}, 94) + adError.getErrorCode() + StringCipher.decode(new byte[]{}, 65) + adError.getErrorMsg();
                Logger2.debugWithStack(StringCipher.decode(new byte[]{}, 168), decode);
                // The numeric SDK code is passed as a string. After the entry is removed,
                // showAdInContext for this item reports failure.
                adItem.reportError(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
                InterstitialAdManager.this.ads.remove(adItem.getId());
            }

            @Override
            public void onADReceive() {
                // Copies one extra-info value into the item, but only when the SDK's extra map
                // holds a non-empty string for the checked key.
                adItem.markReceived();
                UnifiedInterstitialAD unifiedInterstitialAD = (UnifiedInterstitialAD) InterstitialAdManager.this.ads.get(adItem.getId());
                if (unifiedInterstitialAD != null && unifiedInterstitialAD.getExtraInfo() != null && !TextUtils.isEmpty((String) unifiedInterstitialAD.getExtraInfo().get(StringDecoder.decode(new byte[]{}, 109)))) {
                    adItem.setExtra(StringDecoder.decode(new byte[]{}, 113), (String) unifiedInterstitialAD.getExtraInfo().get(StringDecoder.decode(new byte[]{}, 62)));
                }
                if (unifiedInterstitialAD != null) {
                    String apkInfoUrl = unifiedInterstitialAD.getApkInfoUrl();
                    Logger2.debugWithStack(StringCipher.decode(new byte[]{}, 105), StringDecoder.decode(new byte[]{}, 125) + apkInfoUrl);
                    StringBuilder sb = new StringBuilder();
                    // Bidding items send the SDK's ECPM and other items their own ECPM. Appending
                    // an empty string turns the int into text, so 350 becomes "350".
                    sb.append(adItem.isBidding() ? unifiedInterstitialAD.getECPM() : adItem.getEcpm());
                    sb.append("");
                    ReportUploader.submitReport(adItem, apkInfoUrl, sb.toString());
                }
                // When the pattern type is 2, readiness is not signalled here and waits for
                // onVideoCached. Other types become ready on receipt.
                if (unifiedInterstitialAD == null || unifiedInterstitialAD.getAdPatternType() == 2) {
                    return;
                }
                handleAdReady();
            }

            @Override
            public void onADLeftApplication() {
            }

            @Override
            public void onADExposure() {
                String decode = StringDecoder.decode(new byte[]{}, 112) + adItem.getId();
                Logger2.debugWithStack(StringDecoder.decode(new byte[]{}, 34), decode);
                adItem.notifyExposure();
                // After notifying exposure, the item's queued reports are flushed through
                // ReportUploader.
                ReportUploader.flushReports(adItem);
            }

            @Override
            public void onVideoCached() {
                // Completes readiness for ads whose receipt did not signal it.
                handleAdReady();
            }

            @Override
            public void onRenderSuccess() {
                String decode = StringCipher.decode(new byte[]{}, 71) + adItem.getId();
                Logger2.debugWithStack(StringDecoder.decode(new byte[]{}, 117), decode);
            }

            @Override
            public void onRenderFail() {
                String decode = StringDecoder.decode(new byte[]{}, 224) + adItem.getId();
                Logger2.debugWithStack(StringCipher.decode(new byte[]{}, 150), decode);
            }
        });
        // The ad is stored before loading starts because the listener callbacks look it up by id.
        this.ads.put(adItem.getId(), unifiedInterstitialAD);
        configureVideo(unifiedInterstitialAD);
        unifiedInterstitialAD.loadFullScreenAD();
        // The media callbacks only log video progress and errors. They change no state.
        unifiedInterstitialAD.setMediaListener(new UnifiedInterstitialMediaListener() {
            @Override
            public void onVideoLoading() {
                Logger2.debug(StringCipher.decode(new byte[]{}, 194), StringDecoder.decode(new byte[]{}, 177));
            }

            @Override
            public void onVideoInit() {
                Logger2.debug(StringCipher.decode(new byte[]{}, 148), StringDecoder.decode(new byte[]{}, 159));
            }

            @Override
            public void onVideoReady(long j) {
                Logger2.debug(StringCipher.decode(new byte[]{}, 5), StringDecoder.decode(new byte[]{}, 182) + j);
            }

            @Override
            public void onVideoStart() {
                Logger2.debug(StringDecoder.decode(new byte[]{}, 25), StringCipher.decode(new byte[]{}, 177));
            }

            @Override
            public void onVideoPause() {
                Logger2.debug(StringCipher.decode(new byte[]{}, 246), StringCipher.decode(new byte[]{}, 168));
            }

            @Override
            public void onVideoComplete() {
                Logger2.debug(StringDecoder.decode(new byte[]{}, 55), StringCipher.decode(new byte[]{}, 25));
            }

            @Override
            public void onVideoError(AdError adError) {
                String decode = StringCipher.decode(new byte[]{}, 108) + adError.getErrorCode() + StringDecoder.decode(new byte[]{}, 145) + adError.getErrorMsg();
                Logger2.debug(StringCipher.decode(new byte[]{}, 28), decode);
            }

            @Override
            public void onVideoPageOpen() {
                Logger2.debug(StringCipher.decode(new byte[]{}, 156), StringDecoder.decode(new byte[]{}, 174));
            }

            @Override
            public void onVideoPageClose() {
                Logger2.debug(StringCipher.decode(new byte[]{}, 48), StringCipher.decode(new byte[]{}, 134));
            }
        });
        unifiedInterstitialAD.setRewardListener(new ADRewardListener() {
            @Override
            public void onReward(Map<String, Object> map) {
                String decode = StringDecoder.decode(new byte[]{}, 207) + map.get(StringDecoder.decode(new byte[]{}, 49));
                Logger2.debug(StringDecoder.decode(new byte[]{}, 154), decode);
                // Each reward callback grants a fixed amount of 1 to the item, whatever the map
                // holds.
                adItem.notifyReward(1);
            }
        });
    }

    /**
     * Shows nothing. It only passes the ads map and the item to the inherited reportLoss.
     */
    public void showAd(AdItem adItem) {
        reportLoss(this.ads, adItem);
    }

    /**
     * Shows the loaded ad in the bridge's activity. The ad must still be in the map and the bridge
     * must supply a non-null activity.
     */
    public void showAdInContext(AdItem adItem, ActivityBridge activityBridge) {
        Logger2.debug(StringCipher.decode(new byte[]{}, 180), StringCipher.decode(new byte[]{}, 107));
        UnifiedInterstitialAD unifiedInterstitialAD = this.ads.get(adItem.getId());
        if (unifiedInterstitialAD != null && activityBridge != null && activityBridge.getActivity() != null) {
            // The win is reported before the show call.
            reportWin(this.ads, adItem);
            unifiedInterstitialAD.showFullScreenAD(activityBridge.getActivity());
        } else {
            // On failure the entry is dropped, so the item needs a new requestAd before it can be
            // shown.
            adItem.reportFailure(StringDecoder.decode(new byte[]{}, 186), StringCipher.decode(new byte[]{}, 176));
            this.ads.remove(adItem.getId());
        }
    }

    /**
     * Takes no action. Close handling is in the listener's onADClosed.
     */
    public void onAdDismissed(AdItem adItem) {
    }

    /**
     * Static accessor for the private ads field, returned as a raw SparseArray without its element
     * type.
     */
    public static SparseArray getAds(InterstitialAdManager interstitialAdManager) {
        return interstitialAdManager.ads;
    }

    /**
     * Static accessor the anonymous listener uses to reach openStates.
     */
    public static SparseBooleanArray getOpenStates(InterstitialAdManager interstitialAdManager) {
        return interstitialAdManager.openStates;
    }
}
