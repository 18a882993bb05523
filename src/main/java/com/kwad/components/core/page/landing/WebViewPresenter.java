/*
 * Loads the bound ad's H5 URL into the layout's web view and links page scripts to handlers
 * through a JsBridge. onBind takes the template from the recycle caller context and configures the
 * web view client. It then builds a web view context, creates a bridge whose handlers share that
 * context, and loads the URL last. onDestroy releases the bridge before the web view and clears
 * both fields.
 */
package com.kwad.components.core.page.landing;

import android.annotation.SuppressLint;

import com.chi.lp.StringDecoder;
import com.kwad.components.core.page.recycle.RecycleCallerContext;
import com.kwad.components.core.webview.JsBridge;
import com.kwad.components.core.webview.jshandler.WebActionHandler;
import com.kwad.components.core.webview.jshandler.WebCallHandler;
import com.kwad.components.core.webview.jshandler.WebContextHandler;
import com.kwad.components.core.webview.jshandler.WebEventHandler;
import com.kwad.components.core.webview.jshandler.WebPageHandler;
import com.kwad.components.core.webview.jshandler.WebStateHandler;
import com.kwad.sdk.R;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdInfoUtils;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.KsAdWebView;
import com.kwad.sdk.core.webview.client.AdWebViewClient;
import com.kwad.sdk.mvp.Presenter;

public final class WebViewPresenter extends Presenter {
    private com.kwad.sdk.core.webview.KsAdWebView mAdWebView;
    private JsBridge mJsBridge;
    private com.kwad.sdk.core.webview.WebViewContext mWebViewContext;
    private AdTemplate mAdTemplate;


    /**
     * Needs mAdWebView already set, since the context stores that reference. initWebView must come
     * after this, because five of the six handlers receive this context.
     */
    private void initWebViewContext() {
        com.kwad.sdk.core.webview.WebViewContext webViewContext = new com.kwad.sdk.core.webview.WebViewContext();
        this.mWebViewContext = webViewContext;
        webViewContext.setAdTemplate(this.mAdTemplate);
        this.mWebViewContext.mScreenOrientation = 0;
        this.mWebViewContext.webView = this.mAdWebView;
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface", "JavascriptInterface"})
    private void initWebView() {
        // Any earlier bridge is destroyed first, so calling this twice does not leave an old
        // bridge undestroyed.
        releaseJsBridge();
        JsBridge JsBridge = new JsBridge(this.mAdWebView);
        this.mJsBridge = JsBridge;
        registerJsHandlers(JsBridge);
        // All handlers are registered before the bridge is exposed to scripts under a name decoded
        // at run time.
        this.mAdWebView.addJavascriptInterface(this.mJsBridge, StringDecoder.decode(new byte[]{}, 63));
    }

    // Results reported by the page are not used here.
    private WebCallHandler.ResultListener mWebViewListener = new WebCallHandler.ResultListener() {
        @Override
        public void onResult(WebCallHandler.WebViewCallResult webViewCallResult) {

        }
    };

    private void registerJsHandlers(JsBridge bridge) {

        bridge.registerHandler(new WebContextHandler(this.mWebViewContext));
        bridge.registerHandler(new WebPageHandler(this.mWebViewContext));
        // The call handler gets the same H5 URL that onBind loads, plus a listener that drops its
        // results; the other handlers share mWebViewContext.
        bridge.registerHandler(new WebCallHandler(this.mWebViewListener, AdInfoUtils.getH5Url(AdInfoHelper.getAdInfo(this.mAdTemplate))));
        bridge.registerHandler(new WebActionHandler(this.mWebViewContext));
        bridge.registerSecondaryHandler(new WebEventHandler(this.mWebViewContext));
        bridge.registerSecondaryHandler(new WebStateHandler(this.mWebViewContext));
    }

    private void releaseJsBridge() {
        JsBridge JsBridge = this.mJsBridge;
        if (JsBridge != null) {
            JsBridge.destroy();
            this.mJsBridge = null;
        }
    }

    @Override
    public void onBind() {
        super.onBind();
        AdTemplate adTemplate = ((RecycleCallerContext) getCallerContext()).adTemplate;
        this.mAdTemplate = adTemplate;
        KsAdWebView ksAdWebView = (KsAdWebView) getRootView().findViewById(R.id.ksad_video_webView);
        this.mAdWebView = ksAdWebView;
        AdWebViewClient.ClientConfig clientConfig = ksAdWebView.getClientConfig();
        // Landing handling and the template are set on the client before any URL loads.
        AdWebViewClient.ClientConfig setAdTemplate = clientConfig.setNeedLanding(true).setAdTemplate(this.mAdTemplate);
        this.mAdWebView.setClientConfig(setAdTemplate);
        initWebViewContext();
        initWebView();
        this.mAdWebView.loadUrl(AdInfoUtils.getH5Url(AdInfoHelper.getAdInfo(mAdTemplate)));
        this.mAdWebView.onActivityCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null checks make a second call, or a call with no prior onBind, do nothing.
        releaseJsBridge();
        KsAdWebView KsAdWebView = this.mAdWebView;
        if (KsAdWebView != null) {
            KsAdWebView.onActivityDestroy();
            this.mAdWebView = null;
        }
    }
}
