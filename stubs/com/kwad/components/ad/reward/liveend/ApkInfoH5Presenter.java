// Stand-in for the bundled ad SDK's app-info web card of a rewarded ad (ad UI, not rebuilt). The card's web page is
// not served here, so it falls back at once to the native card beside it: the web view hides, the native card shows.
package com.kwad.components.ad.reward.liveend;

import android.view.View;
import android.view.ViewGroup;

import com.kwad.components.core.download.helper.ApkDownloadHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.view.AdBaseFrameLayout;
import com.kwad.sdk.core.webview.KsAdWebView;
import com.kwad.sdk.core.webview.impl.event.TemplateEventListener;

public class ApkInfoH5Presenter {
    private final KsAdWebView webView;
    private final ViewGroup nativeContainer;
    private H5EventListener eventListener;

    public ApkInfoH5Presenter(KsAdWebView webView, ViewGroup nativeContainer, ApkDownloadHelper helper, TemplateEventListener listener) {
        this.webView = webView;
        this.nativeContainer = nativeContainer;
    }

    public void setEventListener(H5EventListener eventListener) {
        this.eventListener = eventListener;
    }

    public void bind(AdTemplate adTemplate, AdBaseFrameLayout rootLayout) {
        if (webView != null) {
            webView.setVisibility(View.GONE);
        }
        if (nativeContainer != null) {
            nativeContainer.setVisibility(View.VISIBLE);
        }
    }

    public void release() {
        eventListener = null;
    }
}
