// Stand-in for the bundled ad SDK's AppDownloadHandler class holding the models: the fields its JSON parsers read and write.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class AppDownloadHandler {
    public static class AppDownloadInfo extends JsonResponseItem {
        public int type;
        public String appName;
        public String pkgName;
        public String version;
        public int versionCode;
        public int fileSize;
        public String md5;
        public String url;
        public String downloadUrl;
        public String icon;
        public String appTitle;
        public String appId;
        public String permissionUrl;
        public boolean needConfirm;
        public boolean showNotification;
        public boolean autoInstall;
    }
}
