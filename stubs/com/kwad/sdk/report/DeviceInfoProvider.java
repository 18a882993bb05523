// Stand-in for the bundled ad SDK's report device-info source, handed to ReportManager.init by the SDK's host.
package com.kwad.sdk.report;

import org.json.JSONObject;

import java.util.Map;

public interface DeviceInfoProvider {
    String getAppId();

    String getSdkVersion();

    String getAndroidId();

    String getDeviceId();

    String getImei();

    String getOaid();

    Map<String, String> getRequestHeader();

    JSONObject getBaseBody();

    JSONObject getDeviceJson();

    String getUploadUrl();

    boolean isPlainBody();
}
