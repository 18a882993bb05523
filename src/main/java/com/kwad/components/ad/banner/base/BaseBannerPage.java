/*
 * Hosts a banner ad as a Tachikoma-backed view and turns the view's callbacks into notifications
 * to the caller context. initViews creates a BannerTkView, renders it with the caller context's ad
 * result data and registers this page as its listener, so the view's JS actions, template changes
 * and load events come back to the overrides here. Two JS actions are acted on: one reports a
 * render failure and the other reports the ad as shown. Template changes update the caller
 * context. onUnbind releases the view, so it expects initViews to have run first.
 */
package com.kwad.components.ad.banner.base;

import androidx.annotation.Nullable;

import com.chi.lp.StringCipher;
import com.kwad.components.ad.banner.carousel.AbstractBannerPage;
import com.kwad.components.core.webview.jshandler.JsHandler;
import com.kwad.components.core.webview.jshandler.WebCardHandler;
import com.kwad.components.core.webview.tachikoma.TachikomaListener;
import com.kwad.components.core.webview.tachikoma.handlers.TkActionHandler;
import com.kwad.components.core.webview.tachikoma.handlers.TkEventHandler;
import com.kwad.components.core.webview.tachikoma.model.TachikomaModel;
import com.kwad.components.core.webview.tachikoma.model.TachikomaPage;
import com.kwad.sdk.commercial.model.WebCloseStatus;
import com.kwad.sdk.components.TkComponent;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.WebViewContext;
import com.kwad.sdk.core.webview.impl.template.TemplateConfig2;
import com.kwad.sdk.widget.TouchCoordsView;

import stringcrypt.runtime.core.codec.impl.StringDecoder;

public abstract class BaseBannerPage extends AbstractBannerPage implements TachikomaListener {
    private BannerTkView bannerView;

    @Override
    public void initViews() {
        super.initViews();
        this.bannerView = new BannerTkView(this.getContext(), -1, -1);
        // Passing this page as the listener is what routes the view's callbacks into onJsAction
        // and the other overrides below.
        this.bannerView.render(null, this.callerContext.mAdResultData, this);
    }

    @Override
    public final void onJsAction(final JsHandler.JsHandlerParams params) {
        String str = params.action;
        int hashCode = str.hashCode();
        // Hash checks pick the branch, the equals calls confirm the exact action
        int caseIndex;
        if (hashCode != -1929947611) {
            if (hashCode == 1699234957 && str.equals(StringDecoder.decode(new byte[]{}, 207))) {
                caseIndex = 0;
            } else {
                caseIndex = -1;
            }
        } else if (str.equals(StringCipher.decode(new byte[]{}, 161))) {
            caseIndex = 1;
        } else {
            caseIndex = -1;
        }
        // Index 1 reports the ad as shown and returns. An unmatched action (-1) returns with no
        // effect, so only index 0 reaches the render-failure report.
        if (caseIndex != 0) {
            if (caseIndex == 1) {
                this.callerContext.notifyAdShow();
            }
            return;
        }
        // The failure is passed to the caller context with error code 0.
        this.callerContext.notifyRenderFail(0, StringDecoder.decode(new byte[]{}, 116));
    }

    @Override
    public final void onTkLoadFailed() {
    }

    @Override
    public final void onAdTemplateChanged(AdTemplate adTemplate) {
        // Keeps the caller context's current template in step with the one the view now uses.
        this.callerContext.updateAdTemplate(adTemplate);
    }

    @Override
    public String getRegisterViewKey() {
        return null;
    }

    @Override
    public TouchCoordsView getTouchCoordsView() {
        return null;
    }

    @Override
    public void onRegisterActionHandler(TkActionHandler actionHandler) {
    }

    @Override
    public final void onRegisterEventHandler(TkEventHandler eventHandler) {
    }

    @Override
    public final void onPageChanged(TachikomaPage tachikomaPage) {
    }

    @Override
    public final void onTkLoadSuccess() {
    }

    @Override
    public final void onTemplateData(@Nullable TemplateConfig2 templateData) {
    }

    @Override
    public final void onRegisterModel(TachikomaModel model) {
    }

    @Override
    public void onUnbind() {
        super.onUnbind();
        // The view is released after the parent's unbind; bannerView is set only in initViews.
        this.bannerView.release();
    }

    @Override
    public void onWebClose(WebCloseStatus webCloseStatus) {
    }

    @Override
    public void onRegisterComponent(TkComponent component, WebViewContext webViewContext) {
    }

    @Override
    public void onRegisterWebCardHandler(WebCardHandler webCardHandler) {
    }
}
