package com.talmetec;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ad.overlay.ActivityBridge;
import ad.overlay.AdItem;
import ad.overlay.AdOverlayManager;
import ad.overlay.dialog.NativeAdView2;
import adsdk.text.crypto.codec.impl.TextDecoder;
import app.ad.view.AdClickTypes;
import app.ad.view.NativeAdData;

/**
 * The window a self-drawn ad opens in when its style asks for one (com.mirevel.AdController starts it with
 * the ad item's id): it shows that item's ad full-screen and finishes when the ad closes.
 */
public class AdActivity extends Activity implements ActivityBridge {
    private FrameLayout container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        container = new FrameLayout(this);
        setContentView(container);
        int adId = getIntent().getIntExtra(TextDecoder.decode(new byte[]{}, 87), -1);
        AdItem item = AdOverlayManager.getInstance().getAdItemById(adId);
        AdClickTypes ad = AdOverlayManager.getInstance().getAdClickTypes(item);
        if (!(ad instanceof NativeAdData)) {
            finish();
            return;
        }
        NativeAdView2 adView = new NativeAdView2(this, (NativeAdData) ad);
        adView.setOnCloseListener(this::finish);
        adView.showAd(this);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showInView(View content, String target) {
        if (content.getParent() instanceof ViewGroup) {
            ((ViewGroup) content.getParent()).removeView(content);
        }
        container.addView(content, new ViewGroup.LayoutParams(-1, -1));
    }
}
