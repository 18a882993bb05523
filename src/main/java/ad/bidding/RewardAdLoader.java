/*
 * Loads and shows rewarded video ads for AdItem requests, keeping each prepared RewardVideoAd in
 * loadedAds under the item's key between loadAd and showAd. loadAd either queues the request while
 * the ad being shown has status 5, or creates an ad whose listener relays load, price, show,
 * reward, click and close events back to the item. Bidding items report their eCPM as a price and
 * wait for a win or fail callback, while non-bidding items win at once with their own price.
 * showAd marks the item current, shows its ad and drops it from the map; closing an ad starts the
 * next queued request.
 */
package ad.bidding;

import android.text.TextUtils;
import android.util.SparseArray;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.baidu.mobads.sdk.internal.Inspent;
import com.chi.lp.StringDecoder;
import com.dalrefen.baiduads.BaiduAdapter;

import java.util.ArrayList;
import java.util.List;

import ad.overlay.AdOverlayManager;
import ad.overlay.AdItem;
import ad.box.util.AdConfigCache;
import app.assets.archive.Logger2;
import app.util.text.codec.TextDecoder;

public class RewardAdLoader extends BiddingAdBase {

    /**
     * An entry is put before load() starts and is removed on load failure or in showAd, whether or
     * not an ad was found there.
     */
    public SparseArray<RewardVideoAd> loadedAds = new SparseArray();
    public AdItem currentAd;
    public List<AdItem> queue = new ArrayList();
    /**
     * Shared by every load: onAdShow resets it and onRewardVerify(true) sets it, so onAdClose can
     * tell whether the shown ad earned its reward.
     */
    public boolean rewarded = false;

    @Override
    public void loadAd(final AdItem item) {
        Logger2.debug(BaiduAdapter.TAG, TextDecoder.decode(new byte[]{}, 71) + item.getKey());
        // While the current ad is in state 5, non-bidding requests wait in the queue
        if (currentAd != null && (currentAd == null || currentAd.getStatus() == 5)) {
            // A bidding request arriving in this state is neither queued nor loaded.
            if (!item.isBidding()) {
                queue.add(item);
            }
        } else {
            RewardVideoAd rewardVideoAd = new RewardVideoAd(AdOverlayManager.getInstance().getContext(), item.getSlotId(), new RewardVideoAd.RewardVideoAdListener() {
                @Override
                public void onAdClick() {
                    Logger2.debug(BaiduAdapter.TAG, TextDecoder.decode(new byte[]{}, 243));
                    item.notifyClick();
                }

                @Override
                public void onAdClose(float f) {
                    Logger2.debug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 128));
                    // Without a verified reward since the show, the close is reported as an error;
                    // with one, notifyReward is called here as well as in onRewardVerify.
                    if (rewarded) {
                        item.notifyReward();
                    } else {
                        item.notifyError("", TextDecoder.decode(new byte[]{}, 12));
                    }
                    item.notifyClosed();
                    // Starts one queued request per close, loading the head of the list and then
                    // removing it.
                    if (queue.size() > 0) {
                        loadAd(queue.get(0));
                        queue.remove(0);
                    }
                }

                @Override
                public void onAdFailed(String reason) {
                    Logger2.debug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 132) + reason);
                    loadedAds.remove(item.getKey());
                    item.notifyFailed("", reason);
                }

                @Override
                public void onAdLoaded() {
                    Logger2.debug(BaiduAdapter.TAG, TextDecoder.decode(new byte[]{}, 154));
                    item.notifyLoaded();
                    if (item.isBidding()) {
                        // Looks up the ad that loadAd stored under this key before calling load().
                        final RewardVideoAd rewardVideoAd = loadedAds.get(item.getKey());
                        item.addCallback(new AdItem.AdItemCallback() {
                            @Override
                            public void onFail() {
                                reportBiddingFail(loadedAds, item);
                            }

                            @Override
                            public void onWin() {
                                item.notifyWin();
                            }
                        });
                        // With no eCPM the bid cannot be priced, so the item is told the load
                        // failed even though the SDK loaded it.
                        if (rewardVideoAd == null || TextUtils.isEmpty(rewardVideoAd.getECPMLevel())) {
                            item.notifyFailed("", StringDecoder.decode(new byte[]{}, 137));
                        } else {
                            // The level arrives as a string, so "350" becomes the price 350, which
                            // is logged through tjEvent and offered as the bid; Integer.parseInt
                            // throws on a non-numeric level.
                            int price = Integer.parseInt(rewardVideoAd.getECPMLevel());
                            Inspent.tjEvent(item, price + "");
                            item.notifyPrice(price);
                        }
                    } else {
                        // Non-bidding items use their configured price and win immediately,
                        // without waiting for an auction result.
                        Inspent.tjEvent(item, item.getPrice() + "");
                        item.notifyWin();
                    }
                }

                @Override
                public void onAdShow() {
                    Logger2.debug(BaiduAdapter.TAG, TextDecoder.decode(new byte[]{}, 189));
                    item.notifyShow();
                    rewarded = false;
                    Inspent.tjShowEvent(item);
                }

                @Override
                public void onAdSkip(float f) {
                }

                @Override
                public void onRewardVerify(boolean rewardVerify) {
                    Logger2.debug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 78) + rewardVerify);
                    if (rewardVerify) {
                        rewarded = true;
                        item.notifyReward();
                    }
                }

                @Override
                public void onVideoDownloadFailed() {
                    Logger2.debug(BaiduAdapter.TAG, TextDecoder.decode(new byte[]{}, 222));
                }

                @Override
                public void onVideoDownloadSuccess() {
                    Logger2.debug(BaiduAdapter.TAG, TextDecoder.decode(new byte[]{}, 86));
                }

                @Override
                public void playCompletion() {
                    Logger2.debug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 201));
                }
            }, false);
            // Stored before load() so that onAdLoaded and showAd can find the ad by the item's
            // key.
            this.loadedAds.put(item.getKey(), rewardVideoAd);
            rewardVideoAd.load();
        }
    }

    public void enqueueAd(AdItem item) {
        // Reports the item as a lost bid against the loaded ads; nothing is added to queue.
        reportBiddingFail(this.loadedAds, item);
    }

    public void showAd(AdItem item) {
        // Set even when no ad is found, since loadAd checks this item's status to decide whether
        // to queue.
        this.currentAd = item;
        RewardVideoAd ad = (RewardVideoAd) this.loadedAds.get(item.getKey());
        if (ad != null) {
            // The win is confirmed to the SDK only for bidding items with a known eCPM, passing
            // the eCPM after AdConfigCache.randomizeDown through buildParams with a fixed string
            // and true.
            if (item.isBidding() && !TextUtils.isEmpty(ad.getECPMLevel())) {
                ad.biddingSuccess(buildParams(TextDecoder.decode(new byte[]{}, 230), true, AdConfigCache.randomizeDown(Integer.valueOf(ad.getECPMLevel()))), null);
            }
            ad.show();
        } else {
            item.notifyError(StringDecoder.decode(new byte[]{}, 105), StringDecoder.decode(new byte[]{}, 99));
        }
        // Removal happens on both paths, so a second showAd for the same key reports an error
        // unless loadAd runs again.
        this.loadedAds.remove(item.getKey());
    }
}
