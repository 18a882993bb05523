// Stand-in for the bundled ad SDK's model of a network request as its network reporter reports it (a failed
// request alone, or within the full timings of NetworkStats).
package com.kwad.sdk.core.network;

import com.kwad.sdk.commercial.model.CommercialEvent;

public class NetworkInfo2 extends CommercialEvent {
    public String url;
    public String host;
    public int httpCode;
    public int retryFlag;
}
