// Stand-in for the bundled ad SDK's AdRequestModel model: the fields its JSON parsers read and write.
package com.kwad.sdk.core.request.model;

import com.kwad.sdk.core.response.base.JsonResponseItem;
import org.json.JSONArray;

public class AdRequestModel extends JsonResponseItem {
    public String clientId;
    public String clientVersion;
    public String platform;
    public String platformVersion;
    public String deviceId;
    public String deviceModel;
    public String deviceBrand;
    public String manufacturer;
    public int screenWidth;
    public int screenHeight;
    public String language;
    public String locale;
    public int networkType;
    public int operatorType;
    public int batteryLevel;
    public int deviceType;
    public String timeZone;
    public String userAgent;
    public String channel;
    public int sdkType;
    public String sdkVersion;
    public String appVersion;
    public String appPackage;
    public String buildId;
    public JSONArray appList;
    public String romName;
    public String uaid;
    public String romVersion;
    public int screenDensity;
    public String cpuAbi;
    public String region;
    public String sessionId;
    public long bootTime;
    public String storageInfo;
    public String extraInfo;
}
