// Stand-in for the Baidu ad SDK class of this name: no ad service is reached; a load answers one plain ad built from the request.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

public class SplashAd extends BiddingAd {
    private final Context context;
    private final SplashInteractionListener listener;
    private boolean loaded;
    private ViewGroup pendingContainer;

    public SplashAd(Context context, String adPlaceId, RequestParameters parameters, SplashInteractionListener listener) {
        super(adPlaceId);
        this.context = context;
        this.listener = listener;
    }

    public void load() {
        String failure = StubAds.takeFailure();
        StubAds.post(() -> {
            if (failure != null) {
                listener.onAdFailed(failure);
                return;
            }
            loaded = true;
            listener.onADLoaded();
            listener.onAdCacheSuccess();
            if (pendingContainer != null) show(pendingContainer);
        });
    }

    public void loadAndShow(ViewGroup container) {
        pendingContainer = container;
        load();
    }

    /** Puts the plain ad (its slot id on a grey card) into the container; a click on it clicks and dismisses. */
    public void show(ViewGroup container) {
        if (!loaded) {
            listener.onAdFailed("not loaded");
            return;
        }
        pendingContainer = null;
        TextView view = new TextView(container.getContext());
        view.setText(adPlaceId);
        view.setBackgroundColor(0xFF555555);
        view.setTextColor(0xFFFFFFFF);
        view.setOnClickListener(v -> {
            listener.onAdClick();
            listener.onAdDismissed();
        });
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onAdPresent();
        listener.onAdExposed();
    }

    public void destroy() {
        loaded = false;
        pendingContainer = null;
    }
}
