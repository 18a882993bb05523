// Stand-in for the bundled ad SDK's ad-request callback: told which load strategy was chosen, then given the
// answer (from the cache or the network) or the error.
package com.kwad.components.core.request;

import com.kwad.sdk.core.response.model.AdResultData;

public interface RequestHandler {
    void onStrategySelected();

    void onResult(AdResultData data, boolean fromCache);

    void onError(int code, String msg);
}
