// Stand-in for the bundled ad SDK's ad request: the slot asked for (ImpInfo with its scene), how it is being
// loaded, and the handler its answer goes to.
package com.kwad.components.core.request.model;

import com.kwad.components.core.request.RequestHandler;
import com.kwad.sdk.core.request.model.RequestInfo;
import com.kwad.sdk.core.response.model.AdResultData;

public class AdRequest {
    public final ImpInfo scene;
    private final RequestHandler requestHandler;
    private final RequestInfo requestInfo = new RequestInfo();
    private String sceneType;

    public AdRequest(ImpInfo scene, RequestHandler requestHandler) {
        this.scene = scene;
        this.requestHandler = requestHandler;
    }

    public static void deliverResult(AdRequest adRequest, AdResultData data, boolean fromCache) {
        if (adRequest.requestHandler != null) {
            adRequest.requestHandler.onResult(data, fromCache);
        }
    }

    public int getAdNum() {
        return scene.adNum;
    }

    public long getPosId() {
        return scene.posId;
    }

    public void setSceneType(String sceneType) {
        this.sceneType = sceneType;
        requestInfo.pageName = sceneType;
    }

    public String getSceneType() {
        return sceneType;
    }

    public RequestHandler getRequestHandler() {
        return requestHandler;
    }

    public RequestInfo getRequestInfo() {
        return requestInfo;
    }
}
