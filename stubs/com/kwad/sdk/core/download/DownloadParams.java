// Stand-in for the bundled ad SDK's DownloadParams model: the fields its JSON parsers read and write.
package com.kwad.sdk.core.download;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class DownloadParams extends JsonResponseItem {
    public String mDownloadid;
    public String mAppName;
    public String mPkgname;
    public String mVersion;
    public String mVersionCode;
    public long mAppSize;
    public String mFileMd5;
    public String mFileUrl;
    public String mAppIcon;
    public String mShortDesc;
    public int mTaskId;
    public String filePath;
    public boolean requestInstallPermission;
    public boolean downloadEnablePause;
    public int downloadPlace;
}
