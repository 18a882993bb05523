// Stand-in for the bundled ad SDK's banner item (ad UI, not rebuilt): a plain card naming the ad's slot, with a close
// control. Shown, it tells its listener the ad showed; a click on the card is a click on the ad; close closes it.
package com.kwad.components.ad.banner.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.kwad.sdk.api.KsBannerAd;
import com.kwad.sdk.core.response.model.AdTemplate;

public class BannerItemView extends FrameLayout {
    public interface Listener {
        void onRenderFail();

        void onAdClick(int viewType, int subViewType, AdTemplate adTemplate);

        void onAdShow(AdTemplate adTemplate);

        void onAdClose(AdTemplate adTemplate);
    }

    private final AdTemplate adTemplate;
    private final Listener listener;
    private KsBannerAd.BannerAdInteractionListener interactionListener;

    public BannerItemView(Context context, AdTemplate adTemplate, Listener listener) {
        super(context);
        this.adTemplate = adTemplate;
        this.listener = listener;
        setBackgroundColor(Color.WHITE);
        TextView card = new TextView(context);
        card.setTextColor(Color.BLACK);
        card.setText(String.valueOf(adTemplate.posId));
        card.setOnClickListener(v -> listener.onAdClick(1, 0, adTemplate));
        addView(card, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        TextView close = new TextView(context);
        close.setText("X");
        close.setTextColor(Color.DKGRAY);
        close.setOnClickListener(v -> listener.onAdClose(adTemplate));
        addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    public void setInteractionListener(KsBannerAd.BannerAdInteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    public void show() {
        listener.onAdShow(adTemplate);
    }
}
