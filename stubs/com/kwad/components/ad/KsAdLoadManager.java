// Stand-in for the ad SDK's load manager: a load request goes through the SDK's AdRequestRouter (realtime,
// cache or secondary strategy, with the SQLite ad cache) and its answer or error goes to the request's listener;
// loaded ads are kept for the host.
package com.kwad.components.ad;

import com.kwad.components.core.cache.AdRequestRouter;
import com.kwad.components.core.request.RequestHandler;
import com.kwad.components.core.request.model.AdRequest;
import com.kwad.components.core.request.model.builder.AdLoadRequestBuilder;
import com.kwad.sdk.core.response.model.AdResultData;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class KsAdLoadManager {
    private static final KsAdLoadManager INSTANCE = new KsAdLoadManager();
    private final List<Object> ads = new CopyOnWriteArrayList<>();

    public static KsAdLoadManager getInstance() {
        return INSTANCE;
    }

    public void loadAd(final AdLoadRequestBuilder.Request request) {
        AdRequestRouter.getInstance().loadAd(new AdRequest(request.impInfo, new RequestHandler() {
            @Override
            public void onStrategySelected() {
            }

            @Override
            public void onResult(AdResultData data, boolean fromCache) {
                request.listener.onSuccess(data);
            }

            @Override
            public void onError(int code, String msg) {
                request.listener.onError(code, msg);
            }
        }));
    }

    /** The same load asked for in its banner form. */
    public void loadAd(final com.kwad.components.core.request.model.AdLoadParams params) {
        if (params.requestStartListener != null) {
            params.requestStartListener.onStartRequest();
        }
        AdRequestRouter.getInstance().loadAd(new AdRequest(params.impInfo, new RequestHandler() {
            @Override
            public void onStrategySelected() {
            }

            @Override
            public void onResult(AdResultData data, boolean fromCache) {
                params.adLoadListener.onSuccess(data, fromCache);
            }

            @Override
            public void onError(int code, String msg) {
                params.adLoadListener.onError(code, msg);
            }
        }));
    }

    public void addAds(List<?> loaded) {
        ads.addAll(loaded);
    }
}
