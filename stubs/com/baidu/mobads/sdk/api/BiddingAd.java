// Stand-in for the Baidu ad SDK class of this name: no ad service is reached; a load answers one plain ad built from the request.
package com.baidu.mobads.sdk.api;

import java.util.LinkedHashMap;

/** What the stand-in ads share: the slot id, a price level (0 until a bid wins) and the bid notices. */
public abstract class BiddingAd {
    protected final String adPlaceId;
    private String ecpmLevel = "0";

    protected BiddingAd(String adPlaceId) {
        this.adPlaceId = adPlaceId;
    }

    public String getECPMLevel() {
        return ecpmLevel;
    }

    public void biddingSuccess(LinkedHashMap<String, Object> params, BiddingListener listener) {
        Object price = params == null ? null : params.get("ecpm");
        if (price != null) ecpmLevel = String.valueOf(price);
        if (listener != null) listener.onBiddingResult(true, "", params);
    }

    public void biddingFail(LinkedHashMap<String, Object> params, BiddingListener listener) {
        if (listener != null) listener.onBiddingResult(false, "", params);
    }

    public interface BiddingListener {
        void onBiddingResult(boolean result, String message, java.util.HashMap<String, Object> params);
    }
}
