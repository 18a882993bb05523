// Stand-in for the bundled ad SDK's default HTTP proxy: downloads through the project's HttpURLConnection requester.
package com.kwad.sdk.core.network.proxy;

import com.kwad.sdk.core.network.http.HttpRequester;
import com.kwad.sdk.export.proxy.AdHttpProxy;
import com.kwad.sdk.export.proxy.AdHttpResponseListener;

import java.io.IOException;
import java.io.OutputStream;

public class DefaultAdHttpProxy implements AdHttpProxy {
    @Override
    public boolean downloadUrlToStream(String url, OutputStream outputStream, long sizeLimit, boolean headerMode,
            AdHttpResponseListener listener) throws IOException {
        return HttpRequester.downloadUrlToStream(url, outputStream, sizeLimit, headerMode, listener);
    }
}
