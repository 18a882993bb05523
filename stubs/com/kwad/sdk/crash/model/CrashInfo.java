// Stand-in for the bundled ad SDK's CrashInfo model: the fields its JSON parsers read and write.
package com.kwad.sdk.crash.model;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class CrashInfo extends JsonResponseItem {
    public int code;
    public String reason;
    public String stackTrace;
    public int sdkType;
    public String processName;
    public String packageName;
    public String version;
    public String deviceModel;
    public String osVersion;
}
