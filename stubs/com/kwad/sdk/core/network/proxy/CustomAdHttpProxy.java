// Stand-in for the bundled ad SDK's OkHttp proxy: downloads through the project's HttpClientHelper.
package com.kwad.sdk.core.network.proxy;

import com.kwad.sdk.core.network.http.HttpClientHelper;
import com.kwad.sdk.export.proxy.AdHttpProxy;
import com.kwad.sdk.export.proxy.AdHttpResponseListener;

import java.io.IOException;
import java.io.OutputStream;

public class CustomAdHttpProxy implements AdHttpProxy {
    @Override
    public boolean downloadUrlToStream(String url, OutputStream outputStream, long sizeLimit, boolean useCache,
            AdHttpResponseListener listener) throws IOException {
        return HttpClientHelper.downloadUrlToStream(url, outputStream, sizeLimit, useCache, listener);
    }
}
