// Stand-in for the bundled ad SDK's base WebViewClient: with hybrid loading on, a page's requests are answered from the
// H5 offline package cache where it holds them.
package com.kwad.sdk.core.webview.client;

import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.kwad.sdk.core.webview.cache.H5PreloadManager;

public class BaseWebViewClient extends WebViewClient {
    protected String mUniqueId = "";
    private boolean needHybridLoad;
    private volatile String pageUrl = "";

    public void setNeedHybridLoad(boolean needHybridLoad) {
        this.needHybridLoad = needHybridLoad;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        pageUrl = url;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        if (needHybridLoad && request != null && request.getUrl() != null) {
            WebResourceResponse response = H5PreloadManager.getInstance().shouldInterceptRequest(request.getUrl().toString(), pageUrl);
            if (response != null) {
                return response;
            }
        }
        return super.shouldInterceptRequest(view, request);
    }
}
