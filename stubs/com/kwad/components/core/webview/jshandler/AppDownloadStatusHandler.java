// Stand-in for the bundled ad SDK's AppDownloadStatusHandler class holding the models: the fields its JSON parsers read and write.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class AppDownloadStatusHandler {
    public static class AppInfo extends JsonResponseItem {
        public String appName;
        public String packageName;
    }

    public static class DownloadStatus extends JsonResponseItem {
        public int status;
        public int progress;
        public long soFarBytes;
        public long totalBytes;
        public int errorCode;
    }
}
