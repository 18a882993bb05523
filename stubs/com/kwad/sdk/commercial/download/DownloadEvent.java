// Stand-in for the bundled ad SDK's DownloadEvent model: the fields its JSON parsers read and write, and the members the rest of the SDK calls.
package com.kwad.sdk.commercial.download;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class DownloadEvent extends com.kwad.sdk.commercial.model.CommercialEvent {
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
    public static DownloadEvent create() { return new DownloadEvent(); }
    public DownloadEvent setStatus(int status) { this.status = status; return this; }
    public com.kwad.sdk.core.response.model.AdTemplate adTemplate;
    public DownloadEvent withAdTemplate(com.kwad.sdk.core.response.model.AdTemplate adTemplate) { this.adTemplate = adTemplate; return this; }
    public int installChannel;
    public DownloadEvent setInstallChannel(int installChannel) { this.installChannel = installChannel; return this; }
    public long duration;
    public DownloadEvent setDuration(long duration) { this.duration = duration; return this; }
    public int installSource;
    public DownloadEvent setInstallSource(int installSource) { this.installSource = installSource; return this; }
    public DownloadEvent setErrorCode(int errorCode) { this.errorCode = errorCode; return this; }
    public String errorMsg;
    public DownloadEvent setErrorMsg(String errorMsg) { this.errorMsg = errorMsg; return this; }
}
