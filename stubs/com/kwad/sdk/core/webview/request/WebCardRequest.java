// Stand-in for the bundled ad SDK's web card data request: sends the page's request (url, method, params) through
// HttpClientHelper off the main thread and hands the body or the failure to the listener.
package com.kwad.sdk.core.webview.request;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.network.HttpResult;
import com.kwad.sdk.core.network.http.HttpClientHelper;
import com.kwad.sdk.core.threads.GlobalThreadPools;
import com.kwad.sdk.core.webview.impl.RequestHandler;

import org.json.JSONObject;

public class WebCardRequest {
    public interface RequestListener {
        void onSuccess(@NonNull WebCardGetDataResponse rsp);

        void onError(int code, String msg);
    }

    public void request(final RequestHandler.RequestParams params, final RequestListener listener) {
        GlobalThreadPools.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                HttpResult result;
                try {
                    result = "POST".equalsIgnoreCase(params.method)
                            ? HttpClientHelper.doPost(params.url, null, new JSONObject(params.params == null || params.params.isEmpty() ? "{}" : params.params))
                            : HttpClientHelper.doGet(params.url, null);
                } catch (Exception e) {
                    listener.onError(-1, String.valueOf(e));
                    return;
                }
                if (result.statusCode >= 200 && result.statusCode < 300) {
                    WebCardGetDataResponse rsp = new WebCardGetDataResponse();
                    rsp.data = result.body;
                    listener.onSuccess(rsp);
                } else {
                    listener.onError(result.statusCode, result.exception == null ? result.body : String.valueOf(result.exception));
                }
            }
        });
    }
}
