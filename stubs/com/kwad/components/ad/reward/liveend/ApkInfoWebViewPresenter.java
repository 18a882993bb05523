// Stand-in for the bundled ad SDK's app-info web page in the side area of a rewarded ad: as the card's web page,
// it falls back to the native card beside it.
package com.kwad.components.ad.reward.liveend;

import android.view.ViewGroup;

import com.kwad.components.core.download.helper.ApkDownloadHelper;
import com.kwad.sdk.core.webview.KsAdWebView;
import com.kwad.sdk.core.webview.impl.event.TemplateEventListener;

public class ApkInfoWebViewPresenter extends ApkInfoH5Presenter {
    public ApkInfoWebViewPresenter(KsAdWebView webView, ViewGroup nativeContainer, ApkDownloadHelper helper, TemplateEventListener listener) {
        super(webView, nativeContainer, helper, listener);
    }
}
