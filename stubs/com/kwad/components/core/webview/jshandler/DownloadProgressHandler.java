// Stand-in for the bundled ad SDK's DownloadProgressHandler class holding the models: the fields its JSON parsers read and write.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class DownloadProgressHandler {
    public static class DownloadProgress extends JsonResponseItem {
        public double percent;
        public int status;
        public long totalBytes;
        public long soFarBytes;
        public double speed;
    }
}
