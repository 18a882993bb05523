/*
 * Connects the reward pop-up's model to its Tachikoma page. createRenderer captures the dialog
 * model as a RewardDialogModel and hands its reward info and play duration to the renderer. After
 * that, reward updates from the page go through handleReward into the model, and a template config
 * arrival notifies the play module. registerJsHandlers adds two handlers: one forwards reward info
 * changes, the other answers a status query from the RewardStatusManager singleton. model is null
 * until createRenderer runs, so updates that arrive earlier are dropped.
 */
package com.kwad.components.ad.reward.dialog;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chi.lp.StringDecoder;
import com.kwad.components.ad.reward.status.RewardInfoJsHandler;
import com.kwad.components.ad.reward.status.RewardInfoModel;
import com.kwad.components.ad.reward.status.RewardStatusListener;
import com.kwad.components.ad.reward.status.RewardStatusManager;
import com.kwad.components.core.webview.jshandler.JsRequestListener;
import com.kwad.components.core.webview.jshandler.JsResponder;
import com.kwad.components.core.webview.tachikoma.TkRenderer;
import com.kwad.components.core.webview.tachikoma.dialog.TkHandler;
import com.kwad.sdk.components.JsHandlerRegistry;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.webview.WebViewContext;
import com.kwad.sdk.core.webview.impl.template.TemplateConfig2;

import stringcodec.core.runtime.decoder.internal.EncodedStrings;

public final class RewardPopupHandler extends TkHandler implements RewardHandlerContract {

    /**
     * Set only in createRenderer; null before that.
     */
    private RewardDialogModel model;

    public final void handleReward(RewardInfoModel rewardInfo) {
        // Reward info arriving before the renderer is created is silently ignored.
        if (this.model != null) {
            this.model.applyReward(rewardInfo);
        }
    }

    @Override
    public final TkRenderer createRenderer() {
        // The cast relies on the dialog supplying a RewardDialogModel, as
        // RewardPopupDialog.createDialogModel does; any other model type throws
        // ClassCastException.
        this.model = (RewardDialogModel) this.dialogModel;
        // The renderer receives the reward info and duration as they are at this moment.
        return new RewardTkRenderer(model.getRewardInfo(), model.playDuration, getContext());
    }

    @Override
    public final void onTemplateConfigReceived(@Nullable TemplateConfig2 config) {
        super.onTemplateConfigReceived(config);
        // Both the model and its reward info can be null here, so both are checked before the play
        // module is told the config is ready.
        if (model != null && model.getRewardInfo() != null) {
            model.getRewardInfo().playModule.onTemplateConfigReady();
        }
    }

    @Override
    public final void registerJsHandlers(JsHandlerRegistry registry, WebViewContext context) {
        super.registerJsHandlers(registry, context);

        registry.register(new RewardInfoJsHandler(new RewardStatusListener() {
            @Override
            public final void onRewardInfoChanged(RewardInfoModel rewardInfo) {
                // Logs the new reward status, then pushes the info into the model.
                Logger2.debug(EncodedStrings.decode(new byte[]{}, 105), new StringBuilder(StringDecoder.decode(new byte[]{}, 82)).append(rewardInfo.getRewardStatus()).toString());
                RewardPopupHandler.this.handleReward(rewardInfo);
            }
        }));

        // Answers status queries from the page and keeps it subscribed to later changes
        registry.register(new JsResponder(new JsRequestListener() {
            @Override
            public final void onRequest(JsResponder responder, String str) {
                // Only an exact match of the request string is answered; any other request gets no
                // response.
                if (TextUtils.equals(str, StringDecoder.decode(new byte[]{}, 46))) {
                    responder.respond(RewardStatusManager.getInstance().getOrCreateStatus());
                    RewardStatusManager.getInstance().addCallback(responder);
                }
            }
        }));
    }
}
