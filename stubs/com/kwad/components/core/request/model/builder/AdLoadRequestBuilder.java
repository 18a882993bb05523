// Stand-in for the ad SDK's load-request builder: the slot, the check result and the listener of one load.
package com.kwad.components.core.request.model.builder;

import com.kwad.components.core.request.AdRequestListener;
import com.kwad.components.core.request.model.ImpInfo;

public final class AdLoadRequestBuilder {
    private ImpInfo impInfo;
    private boolean checkResult;
    private AdRequestListener listener;

    public static final class Request {
        public final ImpInfo impInfo;
        public final boolean checkResult;
        public final AdRequestListener listener;

        Request(AdLoadRequestBuilder builder) {
            impInfo = builder.impInfo;
            checkResult = builder.checkResult;
            listener = builder.listener;
        }
    }

    public AdLoadRequestBuilder setImpInfo(ImpInfo impInfo) {
        this.impInfo = impInfo;
        return this;
    }

    public AdLoadRequestBuilder setCheckResult(boolean checkResult) {
        this.checkResult = checkResult;
        return this;
    }

    public AdLoadRequestBuilder setListener(AdRequestListener listener) {
        this.listener = listener;
        return this;
    }

    public Request build() {
        return new Request(this);
    }
}
