// Stand-in for the bundled ad SDK's ApkStatusHandler class holding the models: the fields its JSON parsers read and write.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class ApkStatusHandler {
    public static class ApDownloadInfo extends JsonResponseItem {
        public double progress;
        public int status;
        public long totalBytes;
        public long soFarBytes;
        public double speed;
    }

    public static class ApStringInfo extends JsonResponseItem {
        public String value;
    }
}
