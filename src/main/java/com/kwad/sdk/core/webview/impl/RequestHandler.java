/*
 * Lets JavaScript in a web page send a request through the native side. handleJsCall stores the
 * callback in a field, parses the parameter string as JSON into RequestParams and hands it to
 * WebCardRequest. The listener later forwards success or error to whatever callback is stored at
 * that time. onDestroy clears the stored callback, so results that arrive afterwards are dropped.
 */
package com.kwad.sdk.core.webview.impl;

import androidx.annotation.NonNull;

import com.chi.lp.StringDecoder;
import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.response.json.JsonResponseItem;
import com.kwad.sdk.core.webview.protocol.JsHandler;
import com.kwad.sdk.core.webview.protocol.ResponseCallback;
import com.kwad.sdk.core.webview.request.WebCardGetDataResponse;
import com.kwad.sdk.core.webview.request.WebCardRequest;

import org.json.JSONException;
import org.json.JSONObject;

public final class RequestHandler implements JsHandler {

    /**
     * Shared between handleJsCall and the asynchronous listener; it is set on each call and
     * cleared by onDestroy.
     */
    private ResponseCallback callback;

    @Override
    public final void handleJsCall(String par, @NonNull ResponseCallback callback) {
        this.callback = callback;
        RequestParams params = new RequestParams();
        try {
            params.parseJson(new JSONObject(par));
            sendRequest(params);
        } catch (JSONException e) {
            if (this.callback != null) {
                this.callback.onError(-1, StringDecoder.decode(new byte[]{}, 76));
            }
            Logger.printStackTraceOnly(e);
        }
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 136);
    }

    @Override
    public final void onDestroy() {
        callback = null;
    }

    private void sendRequest(RequestParams params) {
        new WebCardRequest().request(params, new WebCardRequest.RequestListener() {
            @Override
            public final void onSuccess(@NonNull WebCardGetDataResponse rsp) {
                // Checked because the listener may run after onDestroy has cleared the field.
                if (callback != null) {
                    callback.onSuccess(rsp);
                }
            }

            @Override
            public final void onError(int code, String msg) {
                if (callback != null) {
                    callback.onError(code, msg);
                }
            }
        });
    }


    /**
     * Filled from the page's JSON with the target url, the method string and the request
     * parameters as a string.
     */
    @KsJson
    public static final class RequestParams extends JsonResponseItem implements JsonModel {
        public String params;
        public String url;
        public String method;
    }
}
