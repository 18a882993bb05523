/*
 * Loads, bids on and shows full-screen video ads for AdItem requests. loadAd creates one SDK ad
 * per item and caches it in ads under the item's cache key before loading. The load listener then
 * reports the ad's price through the item and waits for the bid outcome. showAd reports a bidding
 * win, plays the cached ad and evicts it, and records the item as currentEntry. If a load arrives
 * while currentEntry is in state 5, it is queued. Closing an ad loads the next queued item.
 */
package ad.bidding;

import android.text.TextUtils;
import android.util.SparseArray;

import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.baidu.mobads.sdk.internal.Inspent;
import com.chi.lp.StringDecoder;
import com.dalrefen.baiduads.BaiduAdapter;

import java.util.ArrayList;
import java.util.List;

import ad.box.util.AdConfigCache;
import ad.overlay.AdOverlayManager;
import ad.overlay.AdItem;
import ad.util.text.StringCodec;
import app.assets.archive.Logger2;

public class FullScreenAdManager extends BiddingAdBase {


    /**
     * Set only by showAd; loadAd checks its state to decide whether to queue a request.
     */
    public AdItem currentEntry;
    public SparseArray<FullScreenVideoAd> ads = new SparseArray<>();
    /**
     * FIFO of items waiting to load; onAdClose takes one item per close.
     */
    public List<AdItem> pendingList = new ArrayList<>();

    /**
     * An overload, not an override: the base showAd also takes an ActivityBridge.
     */
    public void showAd(AdItem item) {
        currentEntry = item;
        FullScreenVideoAd ad = ads.get(item.getCacheKey());
        if (ad != null) {
            if (item.isBidding() && (!TextUtils.isEmpty(ad.getECPMLevel()))) {
                // A win is reported with the real-price flag set, using the ad's level passed
                // through randomizeDown. An empty level skips the report but still shows the ad.
                int ecpm = AdConfigCache.randomizeDown(Integer.parseInt(ad.getECPMLevel()));
                ad.biddingSuccess(buildParams(StringCodec.decode(new byte[]{}, 130), true, ecpm), null);
            }
            ad.show();
        } else {
            // No cached ad means the load failed, was never made, or the ad was already shown or
            // released.
            item.notifyShowFailed(StringCodec.decode(new byte[]{}, 113), StringCodec.decode(new byte[]{}, 91));
        }
        // Removed in both branches, so each cached ad can be shown at most once.
        ads.remove(item.getCacheKey());
    }

    public void releaseAd(AdItem item) {
        // Sends a failure report for a bidding item and always evicts its cached ad.
        reportBiddingFail(ads, item);
    }

    public void loadAd(final AdItem item) {
        // 已有广告且其状态为 5 时，非竞价广告进入等待队列
        if (currentEntry != null && ((currentEntry == null) || (currentEntry.getState() == 5))) {
            if (!item.isBidding())
                pendingList.add(item);
        } else {
            FullScreenVideoAd fullScreenVideoAd = new FullScreenVideoAd(AdOverlayManager.getInstance().getApplication(),
                    item.getPlacementId(), new FullScreenVideoAd.FullScreenVideoAdListener() {
                @Override
                public void onAdShow() {
                    item.notifyShown();
                    Logger2.debug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 53));
                    Inspent.tjShowEvent(item);
                }

                @Override
                public void onAdClick() {
                    Logger2.debug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 80));
                    item.notifyClicked();

                }

                @Override
                public void onVideoDownloadSuccess() {
                    Logger2.debug(BaiduAdapter.TAG, StringCodec.decode(new byte[]{}, 253));
                }

                @Override
                public void onVideoDownloadFailed() {
                    Logger2.debug(BaiduAdapter.TAG, StringCodec.decode(new byte[]{}, 159));
                }

                @Override
                public void playCompletion() {

                    Logger2.debug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 100));

                }

                @Override
                public void onAdClose(float v) {
                    Logger2.debug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 206));


                    item.notifyClosed();
                    item.notifyFinished();


                    // Takes the head of the queue and removes it only after loadAd returns. loadAd
                    // checks currentEntry again, so the item can end up back in the queue.
                    if (pendingList.size() > 0) {
                        loadAd(pendingList.get(0));
                        pendingList.remove(0);
                    }


                }

                @Override
                public void onAdFailed(String s) {
                    Logger2.debug(BaiduAdapter.TAG, StringCodec.decode(new byte[]{}, 51) + s);

                    // Evicting on failure makes a later showAd for this item go down its not-found
                    // path.
                    ads.remove(item.getCacheKey());
                    item.notifyLoadFailed("", s);
                }

                @Override
                public void onAdLoaded() {
                    Logger2.debug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 185));

                    item.notifyLoaded();
                    // For bidding, the outcome callback is set before the price is submitted, so a
                    // win or loss decided during submission still finds it.
                    if (item.isBidding()) {
                        final FullScreenVideoAd FullScreenVideoAd = ads.get(item.getCacheKey());
                        item.setBiddingCallback(new AdItem.AdItemCallback() {
                            @Override
                            public void onFail() {
                                // Losing the bid sends a failure report and evicts the ad.
                                reportBiddingFail(ads, item);
                            }

                            @Override
                            public void onWin() {
                                item.notifyReady();

                            }
                        });

                        // A level of "150" submits 150 as the bid. An empty level fails the load,
                        // even though notifyLoaded has already been sent.
                        if (FullScreenVideoAd != null && (!TextUtils.isEmpty(FullScreenVideoAd.getECPMLevel()))) {
                            int ecpm = Integer.parseInt(FullScreenVideoAd.getECPMLevel());
                            Inspent.tjEvent(item, ecpm + "");
                            item.submitBidPrice(ecpm);


                        } else {
                            item.notifyLoadFailed("", StringCodec.decode(new byte[]{}, 124));
                        }
                    } else {
                        // Non-bidding items report the item's configured ecpm and become ready at
                        // once.
                        Inspent.tjEvent(item, item.getEcpm() + "");
                        item.notifyReady();
                    }
                }

                @Override
                public void onAdSkip(float v) {
                    Logger2.debug(BaiduAdapter.TAG, StringCodec.decode(new byte[]{}, 150));

                }
            }, false);
            ads.put(item.getCacheKey(), fullScreenVideoAd);
            fullScreenVideoAd.load();
        }
    }
}
