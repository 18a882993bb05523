// Stand-in for the ad SDK's load listener: the answer of one ad load or its error.
package com.kwad.components.core.request;

import com.kwad.sdk.core.response.model.AdResultData;

public interface AdRequestListener {
    void onSuccess(AdResultData adResultData);

    void onError(int code, String msg);
}
