/*
 * Loads one express ad per AdItem through BaiduNativeManager, keeps it in expressAds under the
 * item's key, and renders it. A fixed-price item gets the rendered view at once. A bidding item
 * instead reports the ad's eCPM level as its bid and gets the view only through its bidding
 * callback's onWin. That callback's onFail hands the map and item to reportBiddingFail. Clicks and
 * exposure are forwarded to the item, and exposure also goes to an Inspent event.
 */
package ad.bidding;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.internal.Inspent;

import java.util.List;

import ad.overlay.AdItem;
import ad.overlay.AdOverlayManager;
import app.ad.view.NativeAdData;

/**
 * The network's express (template) native ads: loaded and rendered by the SDK, then handed to the placement
 * as a native ad with its view. A bidding ad waits for the auction; a lost or timed-out one is told it lost.
 */
public class ExpressAdLoader extends BiddingAdBase {
    public SparseArray<ExpressResponse> expressAds = new SparseArray<>();

    @Override
    public void loadAd(final AdItem item) {
        BaiduNativeManager manager = new BaiduNativeManager(AdOverlayManager.getInstance().getApplication(), item.getAdSlotId());
        RequestParameters parameters = new RequestParameters.Builder().downloadAppConfirmPolicy(3).build();
        manager.loadExpressAd(parameters, new BaiduNativeManager.ExpressAdListener() {
            @Override
            public void onNativeLoad(List<ExpressResponse> ads) {
                // Only the first response is used. A null or empty list, or a null first element,
                // reports an error with empty code and message.
                if (ads == null || ads.isEmpty() || ads.get(0) == null) {
                    item.reportError("", "");
                    return;
                }
                final ExpressResponse ad = ads.get(0);
                item.reportLoadSuccess();
                // The event gets the ad's eCPM level for a bidding item, and the item's fixed
                // price as text for any other.
                Inspent.tjEvent(item, item.isBidding() ? ad.getECPMLevel() : "" + item.getFixedPrice());
                // Keyed by getKey(), the same key reportBiddingFail receives through updateAdState
                // together with this map.
                expressAds.put(item.getKey(), ad);
                ad.setInteractionListener(new ExpressResponse.ExpressInteractionListener() {
                    @Override
                    public void onAdClick() {
                        item.notifyClick();
                    }

                    @Override
                    public void onAdExposed() {
                        item.notifyShow();
                        Inspent.tjShowEvent(item);
                    }

                    @Override
                    public void onAdRenderSuccess(View view, float width, float height) {
                        final NativeAdData adData = new NativeAdData(AdOverlayManager.getInstance().getApplication(), item);
                        adData.setMediaView(view);
                        // A fixed-price item skips the auction and is bound to its view right
                        // after render.
                        if (!item.isBidding()) {
                            item.bindAdView(adData);
                            return;
                        }
                        // The callback is set before the bid is reported, so it is in place for
                        // whatever result the bid leads to.
                        item.setBiddingCallback(new AdItem.AdItemCallback() {
                            @Override
                            public void onFail() {
                                updateAdState(item);
                            }

                            @Override
                            public void onWin() {
                                item.bindAdView(adData);
                            }
                        });
                        // An empty eCPM level cannot be bid and is reported as an error. Otherwise
                        // the level is parsed as the bid, e.g. "350" bids 350. A non-numeric level
                        // throws NumberFormatException here.
                        if (TextUtils.isEmpty(ad.getECPMLevel())) {
                            item.reportError("", "");
                        } else {
                            item.reportBidPrice(Integer.parseInt(ad.getECPMLevel()));
                        }
                    }
                });
                // Render starts after the interaction listener is set, so onAdRenderSuccess
                // reaches it.
                ad.render();
            }

            @Override
            public void onNoAd(int code, String message, ExpressResponse response) {
                item.reportError(String.valueOf(code), message);
            }
        });
    }

    /** The ad is given up (timed out or lost the auction): a bidding ad is told it lost, and it is dropped. */
    public void updateAdState(AdItem item) {
        // Hands this loader's own map to the base-class helper along with the item.
        reportBiddingFail(expressAds, item);
    }
}
