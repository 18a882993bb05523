// Stand-in for the ad SDK's network answer listener.
package com.kwad.sdk.core.network;

import com.kwad.sdk.core.response.model.BaseResultData;

public interface RequestListener {
    void onError(NetworkRequest request, int code, String msg);

    void onSuccess(NetworkRequest request, BaseResultData data);
}
