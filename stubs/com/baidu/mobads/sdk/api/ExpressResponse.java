// Stand-in for the Baidu ad SDK class of this name: no ad service is reached; a load answers one plain ad built from the request.
package com.baidu.mobads.sdk.api;

import java.util.LinkedHashMap;

public interface ExpressResponse {
    String getECPMLevel();

    void biddingFail(LinkedHashMap<String, Object> params, BiddingAd.BiddingListener listener);
}
