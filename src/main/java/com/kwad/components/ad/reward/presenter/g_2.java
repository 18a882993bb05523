/*
 * Presenter that, on bind, requests aggregation ads for the template's scene when LocalConfig.Gx()
 * returns true and a scene exists, acting as its own load callback. Errors and request counts are
 * relayed to every callback the caller context registers. Loaded ads are relayed only when the
 * list is non-empty and b.cG holds for the first ad's template, after LocalConfig.e stores that
 * template's b.cD and b.cE values.
 */
package com.kwad.components.ad.reward.presenter;

import androidx.annotation.Nullable;

import com.chi.lp.StringDecoder;
import com.kwad.components.core.adload.AdLoader;
import com.kwad.components.core.loader.LoadedAd;
import com.kwad.sdk.core.local.LocalConfig;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.adinfo.b;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.internal.api.SceneImpl;

import java.util.List;

import protect.strings.runtime.codec.impl.TextDecoder;

public final class g_2 extends RewardPresenterBase implements AdLoader.LoadCallback {

    @Override
    public final void onBind() {
        super.onBind();
        boolean enabled = LocalConfig.Gx();
        Logger2.d(StringDecoder.decode(new byte[]{}, 245), TextDecoder.decode(new byte[]{}, 158) + enabled);
        SceneImpl sceneImpl = this.mAdTemplate.mAdScene;
        // Without a scene no request is made, so no callback ever fires for this bind.
        if (sceneImpl != null && enabled) {
            AdLoader.requestAggregationAds(sceneImpl, this);
        }
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
    }

    @Override
    public final void onError(int code, String msg) {
        // When getLoadCallbacks returns null the error is dropped; the same holds for counts and
        // loaded ads below.
        List<AdLoader.LoadCallback> callbacks = this.callerContext.getLoadCallbacks();
        if (callbacks != null) {
            for (AdLoader.LoadCallback callback : callbacks) {
                callback.onError(code, msg);
            }
        }
    }

    @Override
    public final void onRequestResult(int count) {
        List<AdLoader.LoadCallback> callbacks = this.callerContext.getLoadCallbacks();
        if (callbacks != null) {
            for (AdLoader.LoadCallback callback : callbacks) {
                callback.onRequestResult(count);
            }
        }
    }

    @Override
    public final void onAdsLoaded(@Nullable List<LoadedAd> list) {
        // A null or empty result is ignored, so registered callbacks get no onAdsLoaded call.
        if (list != null && list.size() != 0) {
            Logger2.d(StringDecoder.decode(new byte[]{}, 52), StringDecoder.decode(new byte[]{}, 54) + list.size());
            AdTemplate adTemplate = list.get(0).getAdTemplate();
            boolean cG = b.cG(adTemplate);
            List<AdLoader.LoadCallback> callbacks = this.callerContext.getLoadCallbacks();
            // Only the first ad's template decides whether the whole list is stored and delivered.
            if (cG) {
                LocalConfig.e(b.cD(adTemplate), b.cE(adTemplate));
                if (callbacks != null) {
                    for (AdLoader.LoadCallback callback : callbacks) {
                        callback.onAdsLoaded(list);
                    }
                }
            }
        }
    }
}
