// Stand-in for the bundled ad SDK's DownloadEvent model: the fields its JSON parsers read and write.
package com.kwad.sdk.commercial.download;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class DownloadEvent extends JsonResponseItem {
    public int status;
    public String url;
    public String referer;
    public String downloadId;
    public String sessionId;
    public String appName;
    public long beginTime;
    public long downloadTime;
    public long finishTime;
    public int retries;
    public int errorCode;
}
