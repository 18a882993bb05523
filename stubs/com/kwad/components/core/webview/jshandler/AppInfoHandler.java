// Stand-in for the bundled ad SDK's AppInfoHandler class holding the models: the fields its JSON parsers read and write.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class AppInfoHandler {
    public static class AppInfo extends JsonResponseItem {
        public String appName;
        public String pkgName;
        public String version;
        public int versionCode;
        public long appSize;
        public String md5;
        public String url;
        public String icon;
        public String appDescription;
        public String sdkVersion;
        public int sdkVersionCode;
        public String componentVersion;
        public int apiVersion;
        public int sdkType;
        public String appVersion;
        public String appId;
        public String deviceId;
        public String extraDeviceId;
        public String model;
        public String manufacturer;
        public int osType;
        public String osVersion;
        public int osApiLevel;
        public String language;
        public String locale;
        public int screenWidth;
        public int screenHeight;
        public int statusBarHeight;
        public int titleBarHeight;
    }
}
