// Stand-in for the bundled ad SDK's JS handler of a template card's video: the card reports its video's state
// (JSON of a TkErrorResult) and the handler tells the overriding presenter. The template engine is not rebuilt;
// its state names are this stand-in's own: "start", "progress", "end", else an error.
package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.TkErrorResult;
import com.kwad.sdk.core.webview.protocol.JsHandler;
import com.kwad.sdk.core.webview.protocol.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoPlayJsHandler implements JsHandler {
    @NonNull
    @Override
    public String getKey() {
        return "videoPlay";
    }

    @Override
    public void handleJsCall(String params, @NonNull ResponseCallback callback) {
        TkErrorResult result = new TkErrorResult();
        try {
            result.parseJson(new JSONObject(params));
        } catch (JSONException e) {
            callback.onError(-1, e.getMessage());
            return;
        }
        if ("start".equals(result.status)) {
            onPlayStart(result);
        } else if ("progress".equals(result.status)) {
            onPlayProgress(result);
        } else if ("end".equals(result.status)) {
            onPlayEnd(result);
        } else {
            onPlayError(result);
        }
        callback.onSuccess(null);
    }

    public void onPlayStart(TkErrorResult result) {
    }

    public void onPlayProgress(TkErrorResult result) {
    }

    public void onPlayEnd(TkErrorResult result) {
    }

    public void onPlayError(TkErrorResult result) {
    }

    @Override
    public void onDestroy() {
    }
}
