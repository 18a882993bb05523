// Stand-in for the bundled ad SDK's JS handler that lets a page follow its ad's download: the helper's download states go to the given listener and to the page.
package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.WebViewContext;
import com.kwad.sdk.core.webview.protocol.JsHandler;
import com.kwad.sdk.core.webview.protocol.ResponseCallback;

import com.kwad.components.core.download.helper.ApkDownloadHelper;
import com.kwad.sdk.core.download.listener.DownloadListenerAdapter;

public class DownloadStateHandler implements JsHandler {
    private final ApkDownloadHelper helper;
    private final DownloadListenerAdapter listener;
    private ResponseCallback pageCallback;
    private final DownloadListenerAdapter relay = new DownloadListenerAdapter() {
        @Override
        public void onInstalled() {
            listener.onInstalled();
            if (pageCallback != null) {
                pageCallback.onSuccess("installed");
            }
        }
    };

    public DownloadStateHandler(WebViewContext context, ApkDownloadHelper helper, DownloadListenerAdapter listener) {
        this.helper = helper;
        this.listener = listener;
        if (helper != null) {
            helper.addListener(relay);
        }
    }

    @NonNull
    @Override
    public String getKey() {
        return "registerApkStatusListener";
    }

    @Override
    public void handleJsCall(String params, @NonNull ResponseCallback callback) {
        pageCallback = callback;
    }

    @Override
    public void onDestroy() {
        pageCallback = null;
        if (helper != null) {
            helper.removeListener(relay);
        }
    }
}
