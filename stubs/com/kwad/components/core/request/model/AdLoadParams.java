// Stand-in for the bundled ad SDK's ad load request under its banner name: the slot asked for, whether the newer
// request strategy applies, and the listeners of its start and answer.
package com.kwad.components.core.request.model;

import com.kwad.components.core.request.AdLoadListener;
import com.kwad.components.core.request.RequestStartListener;

public final class AdLoadParams {
    public final ImpInfo impInfo;
    public final boolean newStrategy;
    public final RequestStartListener requestStartListener;
    public final AdLoadListener adLoadListener;

    private AdLoadParams(Builder builder) {
        impInfo = builder.impInfo;
        newStrategy = builder.newStrategy;
        requestStartListener = builder.requestStartListener;
        adLoadListener = builder.adLoadListener;
    }

    public static final class Builder {
        private ImpInfo impInfo;
        private boolean newStrategy;
        private RequestStartListener requestStartListener;
        private AdLoadListener adLoadListener;

        public Builder setImpInfo(ImpInfo impInfo) {
            this.impInfo = impInfo;
            return this;
        }

        public Builder setNewStrategy(boolean newStrategy) {
            this.newStrategy = newStrategy;
            return this;
        }

        public Builder setRequestStartListener(RequestStartListener listener) {
            this.requestStartListener = listener;
            return this;
        }

        public Builder setAdLoadListener(AdLoadListener listener) {
            this.adLoadListener = listener;
            return this;
        }

        public AdLoadParams build() {
            return new AdLoadParams(this);
        }
    }
}
