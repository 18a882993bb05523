// Stand-in for the bundled ad SDK's base of the rewarded and full-screen presenters that show a template card.
// The template engine is not rebuilt: on bind the card is a plain holder of the ads handed to it; the engine's
// callbacks (render failure, template choice, web close, skip) are left to the presenters that override them.
package com.kwad.components.ad.reward.presenter.tkcard;

import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.jsbridge.TemplateListHandler;
import com.kwad.components.ad.reward.page.BackPressHandleResult;
import com.kwad.components.ad.reward.presenter.RewardPresenterBase;
import com.kwad.components.ad.reward.status.RewardInfoModel;
import com.kwad.components.core.webview.jshandler.ScreenSizeJsHandler;
import com.kwad.components.core.webview.tachikoma.TKRenderFailReason;
import com.kwad.components.core.webview.tachikoma.model.TachikomaPage;
import com.kwad.sdk.commercial.model.WebCloseStatus;
import com.kwad.sdk.components.JsHandlerRegistry;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.WebViewContext;
import com.kwad.sdk.core.webview.impl.template.TemplateConfig2;

import java.util.List;

public abstract class BaseTkCardPresenter extends RewardPresenterBase {
    /** The card on screen, a plain holder of the ads it is handed. */
    public TkCardView tkCardView;
    /** The card's container on screen, looked up by getJsTaskViewId() (0: the presenter finds its own). */
    public FrameLayout cardContainer;

    public FrameLayout getTKContainer() {
        return cardContainer;
    }

    public int getJsTaskViewId() {
        return 0;
    }

    public abstract String getTKReaderScene();

    public abstract String getTkTemplateId();

    @Override
    public void onBind() {
        super.onBind();
        if (getJsTaskViewId() != 0) {
            cardContainer = findViewById(getJsTaskViewId());
        }
        tkCardView = new TkCardView();
        registerJsHandlers(tkCardView.registry, tkCardView.getWebViewContext());
    }

    public void registerJsHandlers(JsHandlerRegistry registry, WebViewContext webViewContext) {
    }

    /** A template page reported the reward info: the screen keeps it. */
    public void handleRewardInfo(RewardInfoModel rewardInfoModel) {
        callerContext.rewardInfo = rewardInfoModel;
    }

    /** Whether the card fills the screen. */
    public boolean isFullScreen() {
        return false;
    }

    /** Fills the screen size the card's template asks for, in dp. */
    public void fillScreenSize(ScreenSizeJsHandler.ScreenSize screenSize) {
    }

    public void onRenderFail(TKRenderFailReason reason) {
    }

    public void onTemplateSelected(@Nullable TemplateConfig2 templateConfig) {
    }

    public void onAdTemplateUpdated(AdTemplate adTemplate) {
    }

    public void onWebClose(WebCloseStatus webCloseStatus) {
    }

    public void onSkipToEnd(TachikomaPage tachikomaPage) {
    }

    public static class TkCardView {
        public final JsHandlerRegistry registry = new JsHandlerRegistry();
        public List<AdTemplate> templateList;

        public WebViewContext getWebViewContext() {
            return null;
        }

        public TemplateListHandler getTemplateListHandler() {
            return null;
        }

        public void setTemplateList(List<AdTemplate> templateList) {
            this.templateList = templateList;
        }

        public BackPressHandleResult onBackPressed() {
            return BackPressHandleResult.NOT_HANDLED;
        }
    }
}
