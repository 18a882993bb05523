/*
 * Loads, caches and shows full-screen video ads through the ad SDK for AdItem requests, keyed by
 * each item's ad id. loadAd builds an AdSlot sized to the screen and can attach a prime RIT and
 * load sequence taken from the item's JSON parameter. When the ad is cached, loadAd stores it in
 * adCache and either notifies the item at once or, for bidding items, reports a bid price and
 * waits for a win or fail callback. showAd then takes the cached ad, reports a win for bidding
 * items, attaches the interaction listener and shows the ad on the top activity. releaseAd and
 * closeAd drop the cache entry, and releaseAd first reports a loss for bidding items.
 */
package ad.banner;

import android.app.Activity;
import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.Toast;

import ad.box.util.AdConfigCache;
import ad.overlay.AdItem;
import ad.overlay.ActivityBridge;
import ad.overlay.AdOverlayManager;
import app.ads.manager.AdSdkManager;
import app.assets.archive.DeviceInfo;
import app.assets.archive.IntPair;
import app.assets.archive.Logger2;
import ad.strings.codec.table.indexed.TableStringDecoder;
import com.ads.headline.HeadlineAdapter;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.baidu.mobads.sdk.internal.Inspent;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.chi.lp.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class FullScreenVideoAdManager extends PluginStub {
    /**
     * Ads keyed by AdItem ad id. Entries are added only in onFullScreenVideoCached and removed on
     * close, release, closeAd or a failed bid.
     */
    public SparseArray<TTFullScreenVideoAd> adCache = new SparseArray<>();
    /**
     * Screen width and height filled by loadScreenSize and passed to the slot as the accepted
     * image size.
     */
    public int imageWidth;
    public int imageHeight;
    /**
     * Code id of the first item loaded with the JSON flag equal to 1. Nothing in this class resets
     * it, so every later slot that gets a prime RIT uses this same id.
     */
    public String primeRit;
    /**
     * Counts bidding loads since the prime RIT was last attached, and goes back to 0 each time it
     * is attached.
     */
    public int retryCount;

    /**
     * Needs an earlier loadAd whose cached callback stored an ad under this item's id; without one
     * it only logs.
     */
    public void showAd(final AdItem item, ActivityBridge activityBridge) {
        TTFullScreenVideoAd ttFullVideoAd = this.adCache.get(item.getAdId());
        // The win price is the ad's own media extra value passed through
        // AdConfigCache.randomizeDown. It is reported before the activity check, so a win is sent
        // even when the bridge has no activity.
        if (item.isBidding() && ttFullVideoAd != null) {
            ttFullVideoAd.win((double) AdConfigCache.randomizeDown((Integer) ttFullVideoAd.getMediaExtraInfo().get(StringDecoder.decode(new byte[0], 25))));
        }

        if (ttFullVideoAd == null) {
            Logger2.debugWithStack(HeadlineAdapter.TAG, TableStringDecoder.decode(new byte[0], 19));
        } else if (activityBridge == null || activityBridge.getActivity() == null) {
            Logger2.debugWithStack(HeadlineAdapter.TAG, StringDecoder.decode(new byte[0], 148));
        } else {
            // The listener is set before showing so that show, click and close events reach this
            // item.
            ttFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void onAdShow() {
                    item.onShown();
                    Inspent.tjShowEvent(item);
                }

                @Override
                public void onAdVideoBarClick() {
                    Toast.makeText(AdOverlayManager.getInstance().getApplication(), StringDecoder.decode(new byte[0], 163), 0).show();
                    item.onVideoBarClick();
                }

                @Override
                public void onAdClose() {
                    Logger2.log(HeadlineAdapter.TAG, StringDecoder.decode(new byte[0], 102));
                    // Removing the entry on close means a later showAd for the same id finds
                    // nothing and only logs.
                    item.dismiss();
                    FullScreenVideoAdManager.this.adCache.remove(item.getAdId());
                    item.onClosed();
                }

                @Override
                public void onVideoComplete() {
                    Logger2.log(HeadlineAdapter.TAG, StringDecoder.decode(new byte[0], 65));
                }

                @Override
                public void onSkippedVideo() {
                    Logger2.log(HeadlineAdapter.TAG, TableStringDecoder.decode(new byte[0], 5));
                }
            });
            // Shows on AdSdkManager's top activity, which need not be the activity the bridge
            // check looked at.
            ttFullVideoAd.showFullScreenVideoAd(AdSdkManager.getManager().getTopActivity());
        }
    }

    public void releaseAd(AdItem item) {
        // A loss is reported only for bidding items that still have a cached ad, priced through
        // randomizeUp. The entry is removed in every case.
        if (item.isBidding() && adCache.get(item.getAdId()) != null) {
            adCache.get(item.getAdId()).loss((double) AdConfigCache.randomizeUp((Integer) adCache.get(item.getAdId()).getMediaExtraInfo().get(StringDecoder.decode(new byte[0], 10))), TableStringDecoder.decode(new byte[0], 81), null);
        }
        adCache.remove(item.getAdId());
    }

    /**
     * Drops the entry and finishes whatever activity is on top, with no win or loss report.
     */
    public void closeAd(AdItem item) {
        this.adCache.remove(item.getAdId());
        AdSdkManager.getManager().getTopActivity().finish();
    }

    public void loadScreenSize(Activity activity) {
        // The size is read from the application context through DeviceInfo, not from the activity
        // passed in.
        IntPair screenSize = DeviceInfo.getScreenSize(AdOverlayManager.getInstance().getApplication());
        this.imageWidth = screenSize.getFirst();
        this.imageHeight = screenSize.getSecond();
    }

    public void loadAd(final AdItem item) {
        // The size is refreshed on every load, so each slot uses the current screen dimensions.
        loadScreenSize(AdSdkManager.getManager().getTopActivity());
        Logger2.debug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[0], 129) + item.getAdId());
        AdSlot.Builder adSlotBuilder = (new AdSlot.Builder()).setCodeId(item.getCodeId()).setSupportDeepLink(true).setAdCount(1).setImageAcceptedSize(this.imageWidth, this.imageHeight).setExpressViewAcceptedSize(500.0F, 500.0F).setUserID(TableStringDecoder.decode(new byte[0], 107)).setMediaExtra(TableStringDecoder.decode(new byte[0], 137)).setAdLoadType(TTAdLoadType.PRELOAD).setOrientation(2);
        // An empty or missing parameter leaves a plain slot with no prime RIT or load sequence.
        String stringParam = item.getStringParam(StringDecoder.decode(new byte[0], 4));
        if (!TextUtils.isEmpty(stringParam)) {
            try {
                JSONObject jsonObject = new JSONObject(stringParam);
                // This key is required: if it is missing, the outer catch skips all prime RIT
                // handling. The retry limit is optional and defaults to 0.
                int optInt = jsonObject.getInt(StringDecoder.decode(new byte[0], 132));
                int retryLimit;
                try {
                    retryLimit = jsonObject.getInt(StringDecoder.decode(new byte[0], 170));
                } catch (JSONException e) {
                    e.printStackTrace();
                    retryLimit = 0;
                }
                // Example with limit 3 and a bidding item. Load one: 0+1<3, so the count becomes
                // 1. Load two: 1+1<3, so it becomes 2. Load three: 2+1<3 is false, so the prime
                // RIT and sequence are attached and the count resets. Items that are not bidding,
                // or have a limit of 0, attach them on every load.
                if (optInt == 1) {
                    if (this.primeRit == null) {
                        this.primeRit = item.getCodeId();
                    }
                    // Bidding loads are counted up to the limit before the prime RIT and load sequence are attached
                    if (retryLimit != 0 && item.isBidding() && this.retryCount + 1 < retryLimit) {
                        ++this.retryCount;
                    } else {
                        if (item.isBidding()) {
                            Logger2.debug(HeadlineAdapter.TAG, item.getSlotDescription() + StringDecoder.decode(new byte[0], 111) + retryLimit);
                        }
                        adSlotBuilder.setPrimeRit(this.primeRit);
                        // The load sequence is parsed as an integer. A non-numeric value throws
                        // NumberFormatException, and the JSONException catch does not handle that.
                        adSlotBuilder.setAdloadSeq(Integer.valueOf(item.getStringParam(StringDecoder.decode(new byte[0], 113))));
                        Logger2.debug(HeadlineAdapter.TAG, TableStringDecoder.decode(new byte[0], 252) + this.primeRit + TableStringDecoder.decode(new byte[0], 187) + item.getStringParam(TableStringDecoder.decode(new byte[0], 49)));
                        this.retryCount = 0;
                    }
                }
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
        }
        AdSlot adSlot = adSlotBuilder.build();
        // The load runs asynchronously on a new AdNative built from the application context, and
        // its results arrive on this listener.
        TTAdSdk.getAdManager().createAdNative(AdOverlayManager.getInstance().getApplication()).loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                // A media extra value is copied into the item's extras only when the ad provides a
                // non-empty one.
                if (ad != null && ad.getMediaExtraInfo() != null && !TextUtils.isEmpty((String) ad.getMediaExtraInfo().get(StringDecoder.decode(new byte[0], 147)))) {
                    item.putExtra(StringDecoder.decode(new byte[0], 147), (String) ad.getMediaExtraInfo().get(StringDecoder.decode(new byte[0], 139)));
                }
                item.onLoaded();
                // The reported price is the SDK's media extra value for bidding items and the
                // item's configured price for all others.
                if (item.isBidding()) {
                    Inspent.tjEvent(item, "" + ad.getMediaExtraInfo().get(TableStringDecoder.decode(new byte[0], 255)));
                } else {
                    Inspent.tjEvent(item, item.getPriceValue() + "");
                }

            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                Logger2.log(HeadlineAdapter.TAG, TableStringDecoder.decode(new byte[0], 173) + (Integer) ad.getMediaExtraInfo().get(TableStringDecoder.decode(new byte[0], 39)));
                // Storing the ad here is what lets showAd, releaseAd and the bid callbacks find it
                // later.
                FullScreenVideoAdManager.this.adCache.put(item.getAdId(), ad);
                if (item.isBidding()) {
                    if (ad == null) {
                        item.reportFailure("", StringDecoder.decode(new byte[0], 25));
                        return;
                    } else {
                        // For bidding items the outcome waits on this callback. onFail reports a
                        // loss and evicts the ad, while onWin notifies the item as the non-bidding
                        // path does at once.
                        item.setBidCallback(new AdItem.AdItemCallback() {
                            @Override
                            public void onFail() {
                                Logger2.debugWithStack(HeadlineAdapter.TAG, StringDecoder.decode(new byte[0], 141));
                                if (adCache.get(item.getAdId()) != null) {
                                    adCache.get(item.getAdId()).loss((double) AdConfigCache.randomizeUp((Integer) adCache.get(item.getAdId()).getMediaExtraInfo().get(StringDecoder.decode(new byte[0], 43))), StringDecoder.decode(new byte[0], 242), null);
                                }
                                adCache.remove(item.getAdId());
                            }

                            @Override
                            public void onWin() {
                                Logger2.debugWithStack(HeadlineAdapter.TAG, TableStringDecoder.decode(new byte[0], 187));
                                item.notifyCached();
                            }
                        });
                        // A bid price is set only when the ad carries the expected extra;
                        // otherwise the item is told the load failed.
                        if (ad.getMediaExtraInfo().get(StringDecoder.decode(new byte[0], 78)) != null) {
                            item.setBidPrice((Integer) ad.getMediaExtraInfo().get(StringDecoder.decode(new byte[0], 10)));
                            return;
                        } else {
                            item.reportFailure("", StringDecoder.decode(new byte[0], 231));
                            return;
                        }
                    }
                } else {
                    // Items that are not bidding are notified right away, so they can be shown
                    // with no win or loss step.
                    item.notifyCached();
                }
            }

            // This overload with no arguments does nothing; caching is handled in the overload
            // that receives the ad.
            @Override
            public void onFullScreenVideoCached() {
            }

            @Override
            public void onError(int i, String s) {
                // Errors store nothing in the cache and pass the SDK code, as a string, with its
                // message to the item's failure report.
                Logger2.log(HeadlineAdapter.TAG, TableStringDecoder.decode(new byte[0], 10) + i + TableStringDecoder.decode(new byte[0], 143) + s);
                item.reportFailure(String.valueOf(i), s);
            }
        });
    }
}
