// Stand-in for the Baidu ad SDK class of this name: no ad service is reached; a load answers one plain ad built from the request.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;

public class ExpressInterstitialAd extends BiddingAd {
    private ExpressInterstitialListener listener;
    private boolean loaded;

    public ExpressInterstitialAd(Context context, String adPlaceId) {
        super(adPlaceId);
    }

    public void setLoadListener(ExpressInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        String failure = StubAds.takeFailure();
        StubAds.post(() -> {
            if (listener == null) return;
            if (failure != null) {
                listener.onNoAd(3040, failure);
                return;
            }
            loaded = true;
            listener.onADLoaded();
            listener.onAdCacheSuccess();
        });
    }

    /** Shows the plain interstitial: exposed, then closed at once. */
    public void show(Activity activity) {
        if (listener == null) return;
        if (!loaded) {
            listener.onADExposureFailed();
            return;
        }
        loaded = false;
        listener.onADExposed();
        listener.onAdClose();
    }
}
