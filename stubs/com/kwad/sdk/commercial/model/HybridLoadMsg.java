// Stand-in for the bundled ad SDK's HybridLoadMsg model: the fields its JSON parsers read and write, and the members the rest of the SDK calls.
package com.kwad.sdk.commercial.model;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class HybridLoadMsg extends JsonResponseItem {
    public String sceneId;
    public String h5Version;
    public int loadType;
    public int state;
    public String interval;
    public int failState;
    public String failReason;
    public String url;
    public String packageUrl;
    public HybridLoadMsg setSceneId(String sceneId) { this.sceneId = sceneId; return this; }
    public HybridLoadMsg setH5Version(String h5Version) { this.h5Version = h5Version; return this; }
    public HybridLoadMsg setUrl(String url) { this.url = url; return this; }
    public HybridLoadMsg setLoadType(int loadType) { this.loadType = loadType; return this; }
    public HybridLoadMsg setState(int state) { this.state = state; return this; }
    public HybridLoadMsg setPackageUrl(String packageUrl) { this.packageUrl = packageUrl; return this; }
    public HybridLoadMsg setInterval(String interval) { this.interval = interval; return this; }
    public HybridLoadMsg setFailState(int failState) { this.failState = failState; return this; }
    public HybridLoadMsg setFailReason(String failReason) { this.failReason = failReason; return this; }
}
