// Stand-in for the bundled ad SDK's HTTP proxy factory: the OkHttp proxy, used when the server config turns the proxy on.
package com.kwad.sdk;

import com.kwad.sdk.core.network.proxy.CustomAdHttpProxy;
import com.kwad.sdk.export.proxy.AdHttpProxy;

public final class HttpProxyProvider {
    private HttpProxyProvider() {
    }

    public static AdHttpProxy createHttpProxy() {
        return new CustomAdHttpProxy();
    }
}
