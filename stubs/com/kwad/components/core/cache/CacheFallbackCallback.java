// Stand-in for the bundled ad SDK's network answer handler of cached slots: the answer goes to the request
// and its ads into the SQLite cache for the next load of the slot.
package com.kwad.components.core.cache;

import com.kwad.components.core.request.model.AdRequest;
import com.kwad.sdk.core.response.model.AdResultData;

public class CacheFallbackCallback implements RealtimeLoadStrategy.ResultCallback {
    private final AdRequest adRequest;

    public CacheFallbackCallback(AdRequest adRequest) {
        this.adRequest = adRequest;
    }

    @Override
    public void onResult(AdResultData data) {
        CacheStore store = CacheStore.getInstance();
        if (store != null && !data.isAdResultDataEmpty()) {
            CacheConfig config = CacheConfig.fromTemplate(data.getAdTemplateList().get(0));
            store.saveEntry(config);
            store.saveRecords(AdCacheRecord.createRecords(config, data));
        }
        AdRequest.deliverResult(adRequest, data, false);
    }

    @Override
    public void onError(int code, String msg) {
        if (adRequest.getRequestHandler() != null) {
            adRequest.getRequestHandler().onError(code, msg);
        }
    }
}
