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

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("downloadState", downloadState);
            json.put("retryCount", retryCount);
            json.put("threadPoolCoreSize", threadPoolCoreSize);
            json.put("downloadTime", downloadTime);
            json.putOpt("errorReason", errorReason);
        } catch (JSONException ignored) {
        }
        return json;
    }
}
