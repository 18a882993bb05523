// Stand-in for the Pangle download library's controller (not served by any registry): how a download starts and
// shows, as its bridge reads and sets it.
package com.ss.android.download.api.download;

import org.json.JSONObject;

public interface DownloadController {
    int getLinkMode();

    int getDownloadMode();

    boolean isEnableBackDialog();

    boolean isAddToDownloadManage();

    boolean isEnableMultipleDownload();

    int getDowloadChunkCount();

    Object getExtraClickOperation();

    boolean shouldUseNewWebView();

    int getInterceptFlag();

    JSONObject getExtraJson();

    Object getExtraObject();

    boolean enableShowComplianceDialog();

    boolean isAutoDownloadOnCardShow();

    boolean enableNewActivity();

    boolean enableAH();

    boolean enableAM();

    void setDownloadMode(int mode);

    void setLinkMode(int mode);

    void setEnableShowComplianceDialog(boolean enable);

    void setEnableNewActivity(boolean enable);
}
