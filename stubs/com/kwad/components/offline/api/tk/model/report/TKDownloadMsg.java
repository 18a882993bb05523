// Stand-in for the bundled ad SDK's report of a template-engine library download: its state (0 started,
// 1 done, 2 failed), tries, time and error.
package com.kwad.components.offline.api.tk.model.report;

import org.json.JSONException;
import org.json.JSONObject;

public class TKDownloadMsg {
    public int downloadState;
    public int retryCount;
    public int threadPoolCoreSize;
    public long downloadTime;
    public String errorReason;
    public long offlineLoadTime;
    public long soLoadTime;
    public long initSdkTimeConsuming;
    public int offlineSource;
    public int soSource;

    public TKDownloadMsg setDownloadState(int downloadState) {
        this.downloadState = downloadState;
        return this;
    }

    public TKDownloadMsg setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    public TKDownloadMsg setThreadPoolCoreSize(int threadPoolCoreSize) {
        this.threadPoolCoreSize = threadPoolCoreSize;
        return this;
    }

    public TKDownloadMsg setDownloadTime(long downloadTime) {
        this.downloadTime = downloadTime;
        return this;
    }

    public TKDownloadMsg setErrorReason(String errorReason) {
        this.errorReason = errorReason;
        return this;
    }

    public TKDownloadMsg setOfflineLoadTime(long offlineLoadTime) {
        this.offlineLoadTime = offlineLoadTime;
        return this;
    }

    public TKDownloadMsg setSoLoadTime(long soLoadTime) {
        this.soLoadTime = soLoadTime;
        return this;
    }

    public TKDownloadMsg setInitSdkTimeConsuming(long initSdkTimeConsuming) {
        this.initSdkTimeConsuming = initSdkTimeConsuming;
        return this;
    }

    public TKDownloadMsg setOfflineSource(int offlineSource) {
        this.offlineSource = offlineSource;
        return this;
    }

    public TKDownloadMsg setSoSource(int soSource) {
        this.soSource = soSource;
        return this;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("downloadState", downloadState);
            json.put("retryCount", retryCount);
            json.put("threadPoolCoreSize", threadPoolCoreSize);
            json.put("downloadTime", downloadTime);
            json.putOpt("errorReason", errorReason);
            json.put("offlineLoadTime", offlineLoadTime);
            json.put("soLoadTime", soLoadTime);
            json.put("initSdkTimeConsuming", initSdkTimeConsuming);
            json.put("offlineSource", offlineSource);
            json.put("soSource", soSource);
        } catch (JSONException ignored) {
        }
        return json;
    }
}
