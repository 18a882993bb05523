// Stand-in for the Pangle download library's event config (not served by any registry): the labels and flags of
// a download's events, as its bridge reads and sets them.
package com.ss.android.download.api.download;

import org.json.JSONObject;

public interface DownloadEventConfig {
    String getRefer();

    String getClickButtonTag();

    String getClickItemTag();

    String getClickLabel();

    String getClickStartLabel();

    String getClickPauseLabel();

    String getClickContinueLabel();

    String getClickInstallLabel();

    String getStorageDenyLabel();

    Object getExtraEventObject();

    int getDownloadScene();

    boolean isEnableClickEvent();

    boolean isEnableV3Event();

    JSONObject getExtraJson();

    JSONObject getParamsJson();

    void setDownloadScene(int scene);

    void setRefer(String refer);
}
