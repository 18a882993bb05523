/*
 * Opens an ad's landing page when a web page asks for it. handleJsCall builds an AdTemplate from
 * an optional nested JSON string in the request, and falls back to the template given at
 * construction when that yields no ad info. openLandingPage then marks the chosen template and
 * starts AdResultManager with forced landing-page settings.
 */
package com.kwad.components.core.webview.tachikoma.handlers;

import androidx.annotation.NonNull;

import com.chi.lp.StringDecoder;
import com.kwad.components.core.ad.result.AdResultManager;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.WebViewContext;
import com.kwad.sdk.core.webview.protocol.JsHandler;
import com.kwad.sdk.core.webview.protocol.ResponseCallback;

import protect.runtime.strings.codec.impl.StringCodec;

import org.json.JSONObject;

public final class LandingPageHandler implements JsHandler {
    public final WebViewContext host;
    private AdTemplate mAdTemplate;

    public LandingPageHandler(@NonNull WebViewContext webViewContext, @NonNull AdTemplate adTemplate) {
        this.host = webViewContext;
        this.mAdTemplate = adTemplate;
    }

    private void openLandingPage(AdTemplate adTemplate) {
        // This flag is set on the template object itself, so when the fallback is used the
        // constructor's template stays marked for later calls.
        adTemplate.mIsForceJumpLandingPage = true;
        AdResultManager.start(new AdResultManager.AdResultModel(this.host.webView.getContext()).setAdTemplate(adTemplate).setJumpType(1).setForceLandingPage(true).setSkipConfirm(true).setAutoDownload(false));
    }

    @Override // com.kwad.sdk.core.webview.protocol.JsHandler
    public final void handleJsCall(String str, @NonNull ResponseCallback responseCallback) {
        try {
            JSONObject json = new JSONObject(str);
            AdTemplate adTemplate = new AdTemplate();
            if (json.has(StringCodec.decode(new byte[]{}, 7))) {
                adTemplate.parseJson(new JSONObject(json.getString(StringCodec.decode(new byte[]{}, 28))));
            }
            // A request without the nested field, or with one holding no ads, takes the fallback
            // branch.
            if (adTemplate.adInfoList.size() != 0) {
                openLandingPage(adTemplate);
            } else {
                openLandingPage(this.mAdTemplate);
            }
            responseCallback.onSuccess(null);
        } catch (Exception e) {
            Logger2.printStackTrace(e);
        }
    }

    @Override // com.kwad.sdk.core.webview.protocol.JsHandler
    @NonNull
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 67);
    }

    @Override // com.kwad.sdk.core.webview.protocol.JsHandler
    public final void onDestroy() {
    }
}
