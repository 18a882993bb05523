// Stand-in for the ad SDK's ad network request: the slot asked for and the request mode.
package com.kwad.components.core.request;

import com.kwad.components.core.request.model.ImpInfo;
import com.kwad.sdk.core.network.NetworkRequest;

import java.util.List;

public class AdRequest extends NetworkRequest {
    public final ImpInfo impInfo;
    private int requestMode;

    public AdRequest(ImpInfo impInfo, List<String> list, boolean flag, Object extra) {
        this.impInfo = impInfo;
    }

    /** The request of one ad load: its slot. */
    public AdRequest(com.kwad.components.core.request.model.AdLoadParams params) {
        this(params.impInfo, null, false, null);
    }

    public void setRequestMode(int requestMode) {
        this.requestMode = requestMode;
    }

    public int getRequestMode() {
        return requestMode;
    }
}
