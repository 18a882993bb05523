/*
 * Loads, shows, closes and settles bids for interstitial ads, keyed by each AdItem's id. loadAd
 * creates an ad in the current activity, stores it in adMap, configures its video options and
 * starts the load. The SDK listener then passes receive, render, exposure, click and close events
 * on to the AdItem and to ReportUploader. showAd, closeAd and resetAd look up the same map, so
 * they only act on ads that loadAd stored earlier. shownFlags is written by the open and render
 * callbacks and read when the ad closes.
 */
package ad.nativeexpress;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.util.SparseArray;

import com.chi.lp.StringDecoder;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;

import ad.overlay.ActivityBridge;
import ad.overlay.AdOverlayManager;
import ad.overlay.AdItem;
import app.ads.manager.AdSdkManager;
import app.assets.archive.Logger2;
import app.util.text.codec.strings.TextDecoder;

public class InterstitialManager extends BidResultReporter {

    /**
     * Ads by AdItem id. loadAd adds the entry before loading so the callbacks can find it, and
     * only onNoAD removes it; onADClosed destroys the ad but leaves the entry.
     */
    private final SparseArray<UnifiedInterstitialAD> adMap = new SparseArray<>();
    // per ad id: true once the ad page was opened, false after a successful render
    private final SparseArray<Boolean> shownFlags = new SparseArray<>();

    /**
     * With no stored ad, or no activity on the bridge, the item gets reportShowFail and nothing is
     * shown. The bridge only gates the call: the ad is shown on AdSdkManager's top activity.
     */
    public void showAd(AdItem item, ActivityBridge bridge) {
        UnifiedInterstitialAD target = adMap.get(item.getId());
        if (target == null || bridge == null || null == bridge.getActivity()) {
            item.reportShowFail(
                "",
                StringDecoder.decode(new byte[]{}, 116)
            );
            return;
        }
        // The win goes to the inherited reporter, with the whole map, before the ad is displayed.
        reportWin(adMap, item);
        target.show(AdSdkManager.getManager().getTopActivity());
    }

    /**
     * Closes the stored ad if there is one. Any Throwable from close is logged and not rethrown,
     * so resetAd still goes on to report the loss.
     */
    public void closeAd(AdItem item) {
        try {
            if (null != adMap.get(item.getId())) {
                adMap.get(item.getId()).close();
            }
        } catch (Throwable throwable) {
            String message = TextDecoder.decode(new byte[]{}, 187) + throwable.getMessage();
            Logger2.log(TextDecoder.decode(new byte[]{}, 211), message);
        }
    }

    /**
     * Returns quietly, with no failure report to the item, when there is no current activity or it
     * is finishing or destroyed.
     */
    public void loadAd(final AdItem item) {
        String posId = item.getPosId();
        String logMsg = TextDecoder.decode(new byte[]{}, 235) + posId + (AdOverlayManager.getInstance().getCurrentActivity() == null);
        Logger2.debugWithStack(TextDecoder.decode(new byte[]{}, 76), logMsg);
        Activity act = AdOverlayManager.getInstance().getCurrentActivity();
        // Activity.isDestroyed exists only from API 17 (JELLY_BEAN_MR1), so older devices check
        // only isFinishing.
        if (act == null || act.isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && act.isDestroyed())) {
            return;
        }
        final UnifiedInterstitialAD ad = new UnifiedInterstitialAD(act, item.getPosId(), new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                String receiveMsg = TextDecoder.decode(new byte[]{}, 109) + item.getId();
                Logger2.debugWithStack(TextDecoder.decode(new byte[]{}, 12), receiveMsg);
                // The item is told it was received before the stored ad is read for its download
                // link and price.
                item.notifyReceived();
                UnifiedInterstitialAD ad = adMap.get(item.getId());
                if (ad != null) {
                    String link = ad.getApkInfoUrl();
                    // Extra info is copied into the item only when the SDK returns a map and the
                    // checked entry is a non-empty String.
                    if (null != ad.getExtraInfo() && !TextUtils.isEmpty((String) ad.getExtraInfo().get(StringDecoder.decode(new byte[]{}, 45)))) {
                        item.setExtra(TextDecoder.decode(new byte[]{}, 212), (String) ad.getExtraInfo().get(StringDecoder.decode(new byte[]{}, 76)));
                    }
                    String linkMsg = TextDecoder.decode(new byte[]{}, 51) + link;
                    Logger2.debugWithStack(StringDecoder.decode(new byte[]{}, 169), linkMsg);
                    // Bidding items report the ad's live eCPM, others their fixed price, both
                    // turned into strings by concatenation with "".
                    if (item.isBidding()) {
                        ReportUploader.submitReport(item, link, "" + ad.getECPM());
                    } else {
                        ReportUploader.submitReport(item, link, "" + item.getPrice());
                    }
                }
            }

            @Override
            public void onVideoCached() {
                Logger2.debugWithStack(StringDecoder.decode(new byte[]{}, 174), StringDecoder.decode(new byte[]{}, 95));
            }

            @Override
            public void onNoAD(AdError adError) {
                // Dropping the entry makes a later showAd for this id report a show failure
                // instead of showing.
                adMap.remove(item.getId());
                String errorMsg = StringDecoder.decode(new byte[]{}, 36) + adError.getErrorCode()
                        + StringDecoder.decode(new byte[]{}, 61) + adError.getErrorMsg();
                Logger2.debugWithStack(StringDecoder.decode(new byte[]{}, 113), errorMsg);
                item.reportLoadFail(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
            }

            @Override
            public void onADOpened() {
                String onOpenMsg = TextDecoder.decode(new byte[]{}, 161) + item.getId();
                Logger2.debugWithStack(TextDecoder.decode(new byte[]{}, 117), onOpenMsg);
                // Marks the ad page as opened; onADClosed resets the item's shown state only when
                // this TRUE is present.
                shownFlags.put(item.getId(), Boolean.TRUE);
            }

            @Override
            public void onADExposure() {
                String exposureMsg = StringDecoder.decode(new byte[]{}, 244)
                        + item.getId();
                Logger2.debugWithStack(TextDecoder.decode(new byte[]{}, 222), exposureMsg);
                item.notifyExposure();
                // The item is told about the exposure first, then the reports queued for it are
                // flushed.
                ReportUploader.flushReports(item);
            }

            @Override
            public void onADClicked() {
                String clickMsg = StringDecoder.decode(new byte[]{}, 83) + item.getId();
                Logger2.debugWithStack(StringDecoder.decode(new byte[]{}, 64), clickMsg);
                item.recordClick();
            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADClosed() {
                Logger2.debugWithStack(StringDecoder.decode(new byte[]{}, 50), StringDecoder.decode(new byte[]{}, 186));
                // A FALSE left by onRenderSuccess, or no entry at all, skips the reset. The flag
                // is removed so a second close does not reset again.
                if (null != shownFlags.get(item.getId()) && shownFlags.get(item.getId())) {
                    shownFlags.remove(item.getId());
                    item.resetShownState();
                }
                item.notifyClosed();
                UnifiedInterstitialAD ad = adMap.get(item.getId());
                if (null != ad) {
                    Logger2.debugWithStack(TextDecoder.decode(new byte[]{}, 77), TextDecoder.decode(new byte[]{}, 232));
                    // The ad is closed and destroyed, but its map entry stays, so showAd would
                    // still find this instance.
                    ad.close();
                    ad.destroy();
                }
            }

            @Override
            public void onRenderSuccess() {
                // Non-bidding items show at once through showFallback. Bidding items first
                // register win and fail callbacks and then hand their eCPM to notifyEcpm; for
                // example, 350 leads to notifyEcpm(350), and a later win calls showFallback while
                // a loss calls reportLoss.
                UnifiedInterstitialAD ad = adMap.get(item.getId());
                if (item.isBidding()) {
                    if (ad == null) {
                        item.reportLoadFail("", StringDecoder.decode(new byte[]{}, 13));
                        return;
                    }
                    int ecpm = ad.getECPM();
                    // The callback is set before the -1 check, so it stays registered on the item
                    // even when the load is then reported as failed.
                    item.setCallback(new AdItem.AdItemCallback() {
                        @Override
                        public void onWin() {
                            Logger2.debugWithStack(TextDecoder.decode(new byte[]{}, 86), TextDecoder.decode(new byte[]{}, 169));
                            item.showFallback();
                        }

                        @Override
                        public void onFail() {
                            Logger2.debugWithStack(TextDecoder.decode(new byte[]{}, 29), TextDecoder.decode(new byte[]{}, 96));
                            reportLoss(adMap, item);
                        }
                    });
                    // An eCPM of -1 is treated as no usable price. The early return also skips the
                    // FALSE flag below.
                    if (ecpm == -1) {
                        item.reportLoadFail("", TextDecoder.decode(new byte[]{}, 130));
                        return;
                    }
                    item.notifyEcpm(ecpm);
                } else {
                    item.showFallback();
                }
                // Reached only after a non-bidding show or a valid bidding eCPM; it records that
                // the ad rendered but has not been opened yet.
                shownFlags.put(item.getId(), Boolean.FALSE);
            }

            @Override
            public void onRenderFail() {

            }
        });
        adMap.put(item.getId(), ad);
        setupAd(ad);
        ad.loadAD();
    }

    /**
     * Applies the default video options and a maximum video duration of 10. The media listener
     * only logs each video event and changes no state.
     */
    private void setupAd(UnifiedInterstitialAD ad) {
        Logger2.debug(StringDecoder.decode(new byte[]{}, 151), TextDecoder.decode(new byte[]{}, 24));
        ad.setVideoOption(new VideoOption.Builder().build());
        ad.setMaxVideoDuration(10);
        ad.setMediaListener(new UnifiedInterstitialMediaListener() {
            @Override
            public void onVideoInit() {
                Logger2.debug(StringDecoder.decode(new byte[]{}, 80), TextDecoder.decode(new byte[]{}, 182));
            }

            @Override
            public void onVideoLoading() {
                Logger2.debug(TextDecoder.decode(new byte[]{}, 207), StringDecoder.decode(new byte[]{}, 162));
            }

            @Override
            public void onVideoReady(long duration) {
                String duraMsg = TextDecoder.decode(new byte[]{}, 207) + duration;
                Logger2.debug(StringDecoder.decode(new byte[]{}, 152), duraMsg);
            }

            @Override
            public void onVideoStart() {
                Logger2.debug(StringDecoder.decode(new byte[]{}, 167), StringDecoder.decode(new byte[]{}, 35));
            }

            @Override
            public void onVideoPause() {
                Logger2.debug(TextDecoder.decode(new byte[]{}, 128), StringDecoder.decode(new byte[]{}, 195));
            }

            @Override
            public void onVideoComplete() {
                Logger2.debug(StringDecoder.decode(new byte[]{}, 174), TextDecoder.decode(new byte[]{}, 125));
            }

            @Override
            public void onVideoError(AdError error) {
                String errorMsg = TextDecoder.decode(new byte[]{}, 202) + error.getErrorCode()
                        + StringDecoder.decode(new byte[]{}, 89) + error.getErrorMsg();
                Logger2.debug(TextDecoder.decode(new byte[]{}, 151), errorMsg);
            }

            @Override
            public void onVideoPageOpen() {
                Logger2.debug(StringDecoder.decode(new byte[]{}, 255), StringDecoder.decode(new byte[]{}, 82));
            }

            @Override
            public void onVideoPageClose() {
                Logger2.debug(TextDecoder.decode(new byte[]{}, 81), StringDecoder.decode(new byte[]{}, 12));
            }
        });
    }

    /**
     * Closes the ad, then reports a bidding loss for it. The map entry is not removed, so
     * reportLoss still receives the ad in adMap.
     */
    public void resetAd(AdItem item) {
        closeAd(item);
        reportLoss(adMap, item);
    }
}
