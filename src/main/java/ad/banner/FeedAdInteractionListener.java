/*
 * Forwards SDK interaction events of a registered banner to the AdItem reached through the binder:
 * both kinds of click notify a click, and an impression marks the item shown and then reports the
 * display.
 */
package ad.banner;

import android.view.View;

import com.ads.headline.HeadlineAdapter;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.chi.lp.StringDecoder;

import app.assets.archive.Logger2;
import app.text.util.ObfuscatedHelper.decoder.TextDecoder;

class FeedAdInteractionListener implements TTNativeAd.AdInteractionListener {

    private final AdRegisterBinder registerBinder;

    public FeedAdInteractionListener(AdRegisterBinder binder) {
        this.registerBinder = binder;

    }

    @Override
    public void onAdClicked(View view, TTNativeAd ad) {
        // Plain clicks and creative clicks end in the same call, so the item receives no sign of
        // which kind occurred.
        Logger2.debug(HeadlineAdapter.TAG, TextDecoder.decode(new byte[]{}, 134));
        // 广告点击
        registerBinder.listener.adItem.notifyClick();
    }

    @Override
    public void onAdCreativeClick(View view, TTNativeAd ad) {
        Logger2.debug(HeadlineAdapter.TAG, TextDecoder.decode(new byte[]{}, 59));
        // 广告点击
        registerBinder.listener.adItem.notifyClick();
    }

    @Override
    public void onAdShow(TTNativeAd ad) {
        Logger2.debug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 85));
        registerBinder.listener.adItem.markShown();
        registerBinder.listener.adItem.reportShow();

    }
}
