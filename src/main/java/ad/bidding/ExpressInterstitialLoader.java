/*
 * Loads and shows Baidu express interstitial ads for AdItem requests, reporting load, price,
 * exposure, click and close events back to each item. loadAd creates an SDK ad, registers it in
 * expressAds under the item's key and starts loading, and the listener callbacks then look it up
 * by that key. showAd takes the ad out of the map and displays it, and closing an ad starts
 * loading the oldest deferred request. All three fields are shared between loadAd, the listener
 * callbacks and showAd.
 */
package ad.bidding;

import android.text.TextUtils;
import android.util.SparseArray;

import com.dalrefen.baiduads.BaiduAdapter;
import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.baidu.mobads.sdk.internal.Inspent;
import com.chi.lp.EncodedText;

import java.util.ArrayList;
import java.util.List;

import app.assets.archive.Logger2;
import ad.overlay.ActivityBridge;
import ad.overlay.AdItem;
import app.ads.manager.AdSdkManager;
import ad.box.util.AdConfigCache;
import ad.text.codec.StringDecoder;

public class ExpressInterstitialLoader extends BiddingAdBase {
    /**
     * Ads keyed by AdItem key, holding each one from loadAd until showAd or onAdFailed removes it.
     */
    public SparseArray<ExpressInterstitialAd> expressAds = new SparseArray<>();
    /**
     * Non-bidding requests deferred while currentAd has status 5, served oldest first from
     * onAdClose.
     */
    public List<AdItem> pendingAds = new ArrayList<>();
    /**
     * Only showAd assigns this, so it stays null until the first show.
     */
    public AdItem currentAd;

    @Override
    public void loadAd(final AdItem item) {
        // This holds only when currentAd is set and its status is 5; otherwise loading goes ahead,
        // and a bidding item arriving in that state is dropped without being queued.
        if (currentAd != null && (currentAd == null || currentAd.getStatus() == 5)) {
            // Non-bidding items wait here; onAdClose loads the next one.
            if (!item.isBidding()) {
                pendingAds.add(item);
            }
            return;
        }

        final ExpressInterstitialAd interAd = new ExpressInterstitialAd(AdSdkManager.getInstance().getContext(), item.getPlacementId());

        interAd.setLoadListener(new ExpressInterstitialListener() {
            @Override
            public void onADLoaded() {
                item.onLoaded();
                if (item.isBidding()) {
                    // For bidding items the reported value comes from the SDK's ECPM level, so
                    // "120" is parsed to 120 and sent as "120"; an empty level is only logged.
                    if (TextUtils.isEmpty(expressAds.get(item.getKey()).getECPMLevel())) {
                        Logger2.log(BaiduAdapter.TAG, EncodedText.decode(new byte[] {}, 78));
                    } else {
                        Inspent.tjEvent(item, Integer.parseInt(expressAds.get(item.getKey()).getECPMLevel()) + "");
                    }
                } else {
                    Inspent.tjEvent(item, item.getPrice() + "");
                }
                Logger2.debug(BaiduAdapter.TAG, StringDecoder.decode(new byte[] {}, 191));
            }

            @Override
            public void onAdCacheSuccess() {
                Logger2.debug(BaiduAdapter.TAG, StringDecoder.decode(new byte[] {}, 135) + item.getKey());
                // Bidding items wait for the bidding callback and only get a price here, while
                // non-bidding items win as soon as the ad is cached.
                if (item.isBidding()) {
                    final ExpressInterstitialAd ad = expressAds.get(item.getKey());
                    item.setBiddingCallback(new AdItem.AdItemCallback() {
                        @Override
                        public void onWin() {
                            item.onWin();
                        }

                        @Override
                        public void onFail() {
                            reportBiddingFail(expressAds, item);
                        }
                    });

                    // The entry is missing if onAdFailed or showAd has already removed it, and a
                    // missing ad or empty ECPM fails the item rather than giving it a price.
                    if (ad == null || TextUtils.isEmpty(ad.getECPMLevel())) {
                        item.fail("", StringDecoder.decode(new byte[] {}, 112));
                    } else {
                        int price = Integer.parseInt(ad.getECPMLevel());
                        item.setPrice(price);
                    }
                } else {
                    item.onWin();
                }
            }

            @Override
            public void onAdCacheFailed() {
                Logger2.debug(BaiduAdapter.TAG, StringDecoder.decode(new byte[] {}, 15));
                item.fail("", EncodedText.decode(new byte[] {}, 1));
            }

            @Override
            public void onADExposed() {
                item.onExposed();
                Inspent.tjShowEvent(item);
            }

            @Override
            public void onLpClosed() {
                Logger2.debug(BaiduAdapter.TAG, StringDecoder.decode(new byte[] {}, 88));
            }

            @Override
            public void onAdClose() {
                Logger2.debug(BaiduAdapter.TAG, StringDecoder.decode(new byte[] {}, 141));
                item.onClose();
                item.release();
                // loadAd runs before the head is removed, so if it defers the item again, the item
                // is appended to the back and not lost.
                if (pendingAds.size() > 0) {
                    loadAd(pendingAds.get(0));
                    pendingAds.remove(0);
                }
            }

            @Override
            public void onAdFailed(int i, String s) {
                Logger2.debug(BaiduAdapter.TAG, StringDecoder.decode(new byte[] {}, 73) + s);
                expressAds.remove(item.getKey());
                item.fail(i + "", s);
            }

            @Override
            public void onADExposureFailed() {
                Logger2.debug(BaiduAdapter.TAG, StringDecoder.decode(new byte[] {}, 51));
            }

            @Override
            public void onAdClick() {
                Logger2.debug(BaiduAdapter.TAG, EncodedText.decode(new byte[] {}, 33));
                item.onClick();
            }

            @Override
            public void onNoAd(int i, String s) {
                Logger2.debug(BaiduAdapter.TAG, i + EncodedText.decode(new byte[] {}, 88) + s);
            }
        });

        // Registering before load lets every callback find this ad by the item's key.
        expressAds.put(item.getKey(), interAd);
        interAd.load();
        Logger2.debug(BaiduAdapter.TAG, StringDecoder.decode(new byte[] {}, 177) + item.getKey());
    }

    @Override
    public void removeAd(AdItem item) {
        // Same path as the bidding callback's onFail, reporting a lost bid for this item's ad.
        reportBiddingFail(expressAds, item);
    }

    @Override
    public void showAd(AdItem item, ActivityBridge activity) {
        currentAd = item;
        ExpressInterstitialAd ad = expressAds.get(item.getKey());
        if (ad != null) {
            if (item.isBidding() && !TextUtils.isEmpty(ad.getECPMLevel())) {
                // The price sent as the bid result is AdConfigCache.randomizeDown applied to the
                // parsed ECPM level, not the raw level.
                int price = AdConfigCache.randomizeDown(Integer.valueOf(ad.getECPMLevel()));
                ad.biddingSuccess(buildParams(EncodedText.decode(new byte[] {}, 39), true, price), null);
            }
            ad.show(activity.getActivity());
        } else {
            item.failShow(EncodedText.decode(new byte[] {}, 193), StringDecoder.decode(new byte[] {}, 133));
        }
        // The entry is removed whether or not it was shown, so a second showAd for the same key
        // goes to failShow.
        expressAds.remove(item.getKey());
    }
}
