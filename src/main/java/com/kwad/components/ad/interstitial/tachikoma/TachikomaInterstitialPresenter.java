/*
 * Connects an interstitial ad page to a template runtime controller. The controller is created in
 * onCreate, bound in onBindTachikoma to the activity, the ad result data and this presenter as
 * callback, and released in onUnbind, so onCreate must run before binding. The template reports
 * back through callbacks. Template config goes into the shared caller context, mute-state requests
 * are answered from the play config, and lifecycle event names are turned into calls on the caller
 * context's interaction listener.
 */
package com.kwad.components.ad.interstitial.tachikoma;

import androidx.annotation.Nullable;

import com.chi.lp.StringCipher;
import com.kwad.components.ad.interstitial.page.InterstitialCallerContext;
import com.kwad.components.ad.interstitial.page.InterstitialPresenter;
import com.kwad.components.ad.interstitial.report.InterstitialReporter;
import com.kwad.components.core.webview.jshandler.JsBridgeHandler;
import com.kwad.components.core.webview.jshandler.JsHandler;
import com.kwad.components.core.webview.tachikoma.TachikomaCallback;
import com.kwad.components.core.webview.tachikoma.TachikomaController;
import com.kwad.components.core.webview.tachikoma.handlers.ReportDataHandler;
import com.kwad.components.core.webview.tachikoma.handler.TachikomaActionHandler;
import com.kwad.components.core.webview.tachikoma.handler.VideoMuteStateHandler;
import com.kwad.components.core.webview.tachikoma.model.TachikomaPage;
import com.kwad.components.core.webview.tachikoma.model.VideoMuteState;
import com.kwad.sdk.commercial.model.WebCloseStatus;
import com.kwad.sdk.components.JsHandlerRegistry;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.WebViewContext;
import com.kwad.sdk.core.webview.impl.template.TemplateConfig2;
import com.kwad.sdk.widget.TouchCoordsView;

import protect.strings.codec.runtime.StringDecoder;

/**
 * Abstract, so a concrete subclass supplies the page-specific parts. Callbacks it leaves empty,
 * such as onTachikomaPageCreated, onJsBridgeHandlerCreated and onWebClose, stay open to override.
 */
public abstract class TachikomaInterstitialPresenter extends InterstitialPresenter implements TachikomaCallback {
    /**
     * Stays null until onCreate runs, which is why onUnbind checks it before releasing.
     */
    private TachikomaController tachikomaController;

    @Override
    public void onBindTachikoma() {
        super.onBindTachikoma();
        // Passing this presenter as the callback routes the controller's template events to the
        // overrides below. If onCreate has not run yet, the controller is null and this call
        // throws NullPointerException.
        tachikomaController.bind(getActivity(), callerContext.mAdResultData, this);
    }

    @Override
    public TouchCoordsView getTouchCoordsView() {
        return callerContext.containerView;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        tachikomaController = new TachikomaController(-1L, getContext());
    }

    @Override
    public void onUnbind() {
        super.onUnbind();
        if (this.tachikomaController != null) {
            // Skipped when no controller was ever created, so unbinding before onCreate is
            // harmless.
            tachikomaController.release();
        }
    }

    @Override
    public void onRegisterJsHandlers(JsHandlerRegistry registry, WebViewContext webViewContext) {
        // The listener first reports a fixed event (values 1 and 177) for the ad template and then
        // hands the config to handleTemplateData.
        registry.register(new ReportDataHandler(new ReportDataHandler.DataListener() {
            @Override
            public final void onDataReceived(TemplateConfig2 templateConfig2) {
                // The report is sent before the config is handled, whatever the config contains.
                InterstitialReporter.getInstance().report(callerContext.mAdTemplate, 1L, 177L);
                TachikomaInterstitialPresenter.this.handleTemplateData(templateConfig2);
            }
        }));
    }

    @Override
    public final void onVideoMuteStateRequested(VideoMuteStateHandler muteStateHandler) {
        VideoMuteState muteState = new VideoMuteState();
        // Muted is the inverse of the sound setting. With sound enabled, the template receives
        // muted false.
        muteState.muted = !callerContext.playConfig.isVideoSoundEnable();
        muteStateHandler.sendResult(muteState);
    }

    /**
     * The template action handler is accepted but not kept or used here.
     */
    @Override
    public final void onTachikomaActionHandlerCreated(TachikomaActionHandler actionHandler) {
    }

    @Override
    public void onJsBridgeHandlerCreated(JsBridgeHandler bridgeHandler) {
    }

    // Forwards ad lifecycle events reported by the template to the interaction listener.
    @Override
    public final void onAdLifecycleEvent(JsHandler.JsHandlerParams jsHandlerParams) {
        // Events are dropped silently when there is no caller context or no interaction listener.
        if (!(callerContext == null || callerContext.adInteractionListener == null)) {
            String str = jsHandlerParams.eventName;
            int eventType;
            // The name is matched in two steps: a switch on its hash code, then equals against the
            // decoded constant, because different strings can share a hash. A hash match whose
            // equals fails yields -1, the same as an unknown name. A null eventName throws here.
            switch (str.hashCode()) {
                case -2079474009:
                    if (str.equals(StringDecoder.decode(new byte[]{}, 23))) {
                        eventType = 4;
                        break;
                    }
                    eventType = -1;
                    break;
                case -1929947611:
                    if (str.equals(StringCipher.decode(new byte[]{}, 69))) {
                        eventType = 0;
                        break;
                    }
                    eventType = -1;
                    break;
                case -1228923142:
                    if (str.equals(StringDecoder.decode(new byte[]{}, 168))) {
                        eventType = 3;
                        break;
                    }
                    eventType = -1;
                    break;
                case 1609027339:
                    if (str.equals(StringDecoder.decode(new byte[]{}, 165))) {
                        eventType = 2;
                        break;
                    }
                    eventType = -1;
                    break;
                case 1852274314:
                    if (str.equals(StringCipher.decode(new byte[]{}, 20))) {
                        eventType = 1;
                        break;
                    }
                    eventType = -1;
                    break;
                default:
                    eventType = -1;
                    break;
            }
            // Index to listener call: 0 calls onAdShow, 1 onAdClicked, 2 onPageDismiss, 3
            // onAdClosed and 4 onSkippedAd. Index -1 returns without any call.
            switch (eventType) {
                case 0:
                    this.callerContext.adInteractionListener.onAdShow();
                    return;
                case 1:
                    this.callerContext.adInteractionListener.onAdClicked();
                    return;
                case 2:
                    this.callerContext.adInteractionListener.onPageDismiss();
                    return;
                case 3:
                    this.callerContext.adInteractionListener.onAdClosed();
                    return;
                case 4:
                    this.callerContext.adInteractionListener.onSkippedAd();
                    return;
                default:
                    return;
            }
        }
    }

    @Override
    public final void handleTemplateData(@Nullable TemplateConfig2 templateConfig2) {
        // The flag is set before the data is handed over, marking that the template has answered.
        callerContext.tachikomaDataReceived = true;
        // Only the error sub code and the view type are forwarded. The rest of the config is not
        // used here.
        callerContext.handleTachikomaData(templateConfig2.errorSubCode, templateConfig2.viewType);
    }

    @Override
    public final void onVideoMuteStateChanged(VideoMuteState muteState) {
    }

    @Override
    public void onTachikomaPageCreated(TachikomaPage tachikomaPage) {
    }

    @Override
    public void onWebClose(WebCloseStatus webCloseStatus) {
    }

    /**
     * Template updates from the runtime are accepted with no action, so the caller context keeps
     * its existing ad template.
     */
    @Override
    public final void onAdTemplateUpdated(AdTemplate adTemplate) {
    }
}
