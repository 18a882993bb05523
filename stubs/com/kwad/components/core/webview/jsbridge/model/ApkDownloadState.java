// Stand-in for the bundled ad SDK's ApkDownloadState model: the fields its JSON parsers read and write.
package com.kwad.components.core.webview.jsbridge.model;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class ApkDownloadState extends JsonResponseItem {
    public int status;
    public int progress;
}
