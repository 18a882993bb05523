// Stand-in for the bundled ad SDK's HTTP proxy type: the download that HttpProxyDownloader hands a URL to.
package com.kwad.sdk.export.proxy;

import java.io.IOException;
import java.io.OutputStream;

public interface AdHttpProxy {
    boolean downloadUrlToStream(String url, OutputStream outputStream, long sizeLimit, boolean headerMode,
            AdHttpResponseListener listener) throws IOException;
}
