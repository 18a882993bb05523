// Stand-in for the ad SDK's ad networking. The ad service is not rebuilt: the request the subclass creates is
// answered by the SDK's network load stand-in (RealtimeLoadStrategy: one plain ad built from the request, or the
// error a test asked for).
package com.kwad.components.core.net;

import com.kwad.components.core.cache.RealtimeLoadStrategy;
import com.kwad.components.core.request.AdRequest;
import com.kwad.components.core.request.model.ImpInfo;
import com.kwad.sdk.core.network.NetworkRequest;
import com.kwad.sdk.core.network.RequestListener;
import com.kwad.sdk.core.response.model.AdResultData;

public abstract class AdNetworking {
    protected final ImpInfo impInfo;

    protected AdNetworking(ImpInfo impInfo) {
        this.impInfo = impInfo;
    }

    public abstract NetworkRequest createRequest();

    public abstract AdRequest createAdRequest();

    public void request(final RequestListener listener) {
        final AdRequest request = createAdRequest();
        RealtimeLoadStrategy.load(new com.kwad.components.core.request.model.AdRequest(request.impInfo, null),
                new RealtimeLoadStrategy.ResultCallback() {
                    @Override
                    public void onResult(AdResultData data) {
                        listener.onSuccess(request, data);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        listener.onError(request, code, msg);
                    }
                });
    }
}
