// Stand-in for the bundled ad SDK's listener of an ad load: the answer (and whether it came from the cache) or an error.
package com.kwad.components.core.request;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.response.model.AdResultData;

public interface AdLoadListener {
    void onSuccess(@NonNull AdResultData adResultData, boolean isFromCache);

    void onError(int errorCode, String errorMsg);
}
