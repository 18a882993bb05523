// Stand-in for the bundled ad SDK's banner template view. The template engine is not rebuilt: the view shows a
// plain card naming the ad's slot, put in the parent given, and tells its listener the page loaded with that ad,
// or that it failed when the answer holds no ad.
package com.kwad.components.ad.banner.base;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.kwad.components.core.webview.tachikoma.TachikomaListener;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;

public class BannerTkView extends FrameLayout {
    private final int width;
    private final int height;

    public BannerTkView(Context context, int width, int height) {
        super(context);
        this.width = width;
        this.height = height;
    }

    public void render(ViewGroup parent, AdResultData data, TachikomaListener listener) {
        if (data == null || data.getAdTemplateList().isEmpty()) {
            listener.onTkLoadFailed();
            return;
        }
        AdTemplate adTemplate = data.getAdTemplateList().get(0);
        TextView card = new TextView(getContext());
        card.setBackgroundColor(Color.WHITE);
        card.setTextColor(Color.BLACK);
        card.setText(String.valueOf(adTemplate.posId));
        addView(card);
        if (parent != null) {
            parent.addView(this, new ViewGroup.LayoutParams(width, height));
        }
        listener.onTkLoadSuccess();
        listener.onAdTemplateChanged(adTemplate);
    }

    public void release() {
        removeAllViews();
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
