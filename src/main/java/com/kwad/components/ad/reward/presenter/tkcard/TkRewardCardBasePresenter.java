/*
 * Shows a card rendered from a TK template on the reward page and keeps it in step with the page's
 * follow-up ads and playables. onCreate finds the container. onBind shows it unless rendering
 * failed and registers this presenter for load and playable callbacks, which onUnbind removes.
 * When ads load, onAdsLoaded builds a template list with the current ad first and passes it to the
 * card view. When the script picks a template, onTemplateSelected either keeps the current ad or
 * switches to a loaded item. The renderFailed flag keeps the container hidden once rendering has
 * failed.
 */
package com.kwad.components.ad.reward.presenter.tkcard;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chi.lp.AltStringDecoder;
import com.kwad.components.ad.reward.RewardCallerContext;
import com.kwad.components.ad.reward.RewardEventHub;
import com.kwad.components.ad.reward.jsbridge.DialogCloseAction;
import com.kwad.components.ad.reward.jsbridge.TemplateListHandler;
import com.kwad.components.ad.reward.listener.PlayableCallback;
import com.kwad.components.ad.reward.listener.PlayableEndInfo;
import com.kwad.components.ad.reward.model.RewardModelHelper;
import com.kwad.components.ad.reward.monitor.RewardMonitor;
import com.kwad.components.ad.reward.page.BackPressHandleResult;
import com.kwad.components.ad.reward.presenter.RewardPresenterHelper;
import com.kwad.components.ad.reward.status.RewardInfoJsHandler;
import com.kwad.components.ad.reward.status.RewardInfoListener;
import com.kwad.components.ad.reward.status.RewardInfoModel;
import com.kwad.components.core.loader.LoadedAd;
import com.kwad.components.core.adload.AdLoader.LoadCallback;
import com.kwad.components.core.playable.PlayableSource;
import com.kwad.components.core.webview.jshandler.OrientationCallback;
import com.kwad.components.core.webview.jshandler.OrientationJsHandler;
import com.kwad.components.core.webview.tachikoma.TKRenderFailReason;
import com.kwad.components.core.webview.tachikoma.TkAdStatusHandler;
import com.kwad.components.core.webview.tachikoma.TkCommonInfoHandler;
import com.kwad.components.core.webview.tachikoma.TkCompoWrapper;
import com.kwad.components.core.webview.tachikoma.listener.PlayStateListener;
import com.kwad.components.core.webview.tachikoma.model.TachikomaInfo;
import com.kwad.components.core.webview.tachikoma.model.TachikomaPage;
import com.kwad.components.core.webview.tachikoma.model.TkConfigInfo;
import com.kwad.sdk.R;
import com.kwad.sdk.commercial.model.WebCloseStatus;
import com.kwad.sdk.components.JsHandlerRegistry;
import com.kwad.sdk.core.local.LocalConfig;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.WebViewContext;
import com.kwad.sdk.core.webview.protocol.ResponseCallback;
import com.kwad.sdk.core.webview.impl.template.TemplateConfig2;
import com.kwad.sdk.functions.ResultConsumer;
import com.kwad.sdk.mvp.BaseCallerContext;

import java.util.ArrayList;
import java.util.List;

import strings.protect.runtime.codec.text.StringDecoder;

/**
 * 福利 tk 卡 presenter，处理后续广告列表与切换
 */
public class TkRewardCardBasePresenter extends BaseTkCardPresenter implements PlayableCallback, LoadCallback {

    /**
     * Last non-empty list received by onAdsLoaded. onTemplateSelected searches it by creative id.
     * It stays null until the first such load.
     */
    private List<LoadedAd> cardItems;
    /**
     * Found in onCreate through getContainerId. Every visibility change checks it for null, so a
     * layout without that id only disables showing and hiding.
     */
    public FrameLayout cardContainer;
    /**
     * Created and stored in registerJsHandlers. Until then playStateListener has nothing to push
     * through and skips its update.
     */
    private TkAdStatusHandler cardJsHandler;
    /**
     * Set only in onRenderFail and never cleared here. After that, onBind, onPlayableShow and
     * onPlayableExit all leave the container hidden.
     */
    private boolean renderFailed = false;

    @Override
    public String getTkTemplateId() {
        return AdTemplateHelper.getRewardCardBaseTkTemplateId(((BaseCallerContext) this.callerContext).mAdTemplate);
    }

    @Override
    public String getTKReaderScene() {
        return StringDecoder.decode(new byte[]{}, 97);
    }

    /**
     * Layout id that onCreate uses to find the container. Subclasses may return a different id.
     */
    @IdRes
    public int getContainerId() {
        return R.id.ksad_js_reward_card;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        this.cardContainer = (FrameLayout) findViewById(getContainerId());
    }

    /**
     * tkCardShown mirrors the inverse of renderFailed, so the caller context knows whether the
     * card is actually visible. The load and playable callbacks are added on every bind and
     * removed again in onUnbind.
     */
    @Override
    public final void onBind() {
        super.onBind();
        if (!renderFailed) {
            setCardVisibleWithLog(true);
        }
        callerContext.tkCardShown = !renderFailed;
        callerContext.addLoadCallback((LoadCallback) this);
        RewardEventHub.getInstance().addPlayableCallback(this);
    }

    /**
     * The requested state is logged before the null check, so the log line appears even when there
     * is no container to change.
     */
    private void setCardVisibleWithLog(boolean visible) {
        Logger2.d(StringDecoder.decode(new byte[]{}, 204), new StringBuilder(StringDecoder.decode(new byte[]{}, 41)).append(visible).toString());
        if (cardContainer == null) {
            return;
        }
        cardContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        callerContext.removeLoadCallback((LoadCallback) this);
        RewardEventHub.getInstance().removePlayableCallback(this);
    }

    /**
     * Shows the card again after a playable has hidden it, but only if rendering has not failed.
     */
    @Override
    public final void onPlayableExit() {
        if (!renderFailed && cardContainer != null) {
            cardContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds a handler that first lets the base handler process the call. It then always answers
     * with a TkConfigInfo carrying the config from RewardModelHelper.
     */
    private TkCommonInfoHandler createCommonInfoHandler() {
        return new TkCommonInfoHandler() {
            @Override
            public final void handleJsCall(String str, @NonNull ResponseCallback responseCallback) {
                super.handleJsCall(str, responseCallback);
                TkConfigInfo configInfo = new TkConfigInfo();
                configInfo.config = RewardModelHelper.getConfig();
                responseCallback.onSuccess(configInfo);
            }
        };
    }

    /**
     * Builds a handler that answers a script query with the ad status as an int: 1 when
     * adStatusFlag is true, otherwise 0. Later changes are pushed by playStateListener using the
     * same mapping.
     */
    private TkAdStatusHandler createAdStatusHandler() {
        return new TkAdStatusHandler() {
            @Override
            public final void handleJsCall(String str, @NonNull ResponseCallback responseCallback) {
                super.handleJsCall(str, responseCallback);
                TachikomaInfo tachikomaInfo = new TachikomaInfo();
                tachikomaInfo.adStatus = callerContext.adStatusFlag ? 1 : 0;
                responseCallback.onSuccess(tachikomaInfo);
            }
        };
    }

    /**
     * Four outcomes. With a null config, or a creative found in the proceed template list, the
     * flow falls through to onKeepCurrentAd. A creative outside that list that carries its own
     * adTemplate and is not a fallback also keeps the current ad. Otherwise cardItems is searched
     * by creative id, and a match switches the caller context to that item. When nothing matches,
     * the method returns without notifying the listener at all.
     */
    @Override
    public final void onTemplateSelected(@Nullable TemplateConfig2 templateConfig) {
        if (templateConfig != null) {
            boolean isProceedTemplate = AdInfoHelper.containsCreative(callerContext.mAdResultData.getProceedTemplateList(), templateConfig.creativeId, templateConfig.adStyle);
            if (!isProceedTemplate) {
                if (templateConfig.adTemplate != null && !templateConfig.isFallback) {
                    callerContext.rewardAdListener.onKeepCurrentAd();
                    return;
                } else {
                    LoadedAd adItem = RewardCallerContext.findAdItem(cardItems, templateConfig.creativeId);
                    if (adItem != null) {
                        callerContext.switchToAdItem(adItem);
                        return;
                    }
                    return;
                }
            }
        }
        callerContext.rewardAdListener.onKeepCurrentAd();
    }

    /**
     * The current ad goes at index 0, followed by the loaded ads in order. For example, three
     * loaded items give a four-entry list.
     */
    private static List<AdTemplate> buildTemplateList(List<LoadedAd> adItemList, AdTemplate forMaterial) {
        List<AdTemplate> templateList = new ArrayList<>();
        templateList.add(forMaterial);
        templateList.addAll(LoadedAd.toAdTemplates(adItemList));
        return templateList;
    }

    @Override
    public final void onAdsLoaded(@Nullable List<LoadedAd> items) {
        // Empty loads, and loads arriving before the card view exists, are ignored and leave
        // cardItems unchanged.
        if (items == null || items.size() == 0 || tkCardView == null) {
            return;
        }
        // Stored before the list is pushed, so a template selection triggered by the new list can
        // find its item.
        cardItems = items;
        List<AdTemplate> adTemplateList = buildTemplateList(items, ((BaseCallerContext) callerContext).mAdTemplate);
        WebViewContext webViewContext = tkCardView.getWebViewContext();
        if (webViewContext != null) {
            webViewContext.setAdTemplateList(adTemplateList);
        }
        // If the view already has a template list handler, the list is sent through it. Otherwise
        // the list is set on the view directly.
        TemplateListHandler templateListHandler = tkCardView.getTemplateListHandler();
        if (templateListHandler != null) {
            templateListHandler.sendTemplateList(adTemplateList);
        } else {
            tkCardView.setTemplateList(adTemplateList);
        }
    }

    @Override
    public final void onError(int code, String msg) {
    }

    @Override
    public final void onRequestResult(int code) {
    }

    /**
     * Calls super first, then registers the reward info, ad status, compo, common info and
     * orientation handlers. cardJsHandler is assigned before the play state listener is added, so
     * the first state change already has a handler to update.
     */
    @Override
    public final void registerJsHandlers(JsHandlerRegistry registry, WebViewContext basePrompt) {
        super.registerJsHandlers(registry, basePrompt);
        registry.register(new RewardInfoJsHandler(new RewardInfoListener() {
            @Override
            public final void onRewardInfo(RewardInfoModel rewardInfoModel) {
                // Logs the model's description, then passes it to handleRewardInfo.
                Logger2.d(StringDecoder.decode(new byte[]{}, 88), new StringBuilder(StringDecoder.decode(new byte[]{}, 121)).append(rewardInfoModel.describe()).toString());
                TkRewardCardBasePresenter.this.handleRewardInfo(rewardInfoModel);
            }
        }));

        this.cardJsHandler = createAdStatusHandler();
        callerContext.addPlayStateListener(playStateListener);
        registry.register(cardJsHandler);
        registry.register(new TkCompoWrapper(new TkCompoWrapper.Callback() {

            @Override
            public final void onInvoke() {
                // Script invocations of the compo component are forwarded to RewardModelHelper
                // with the caller's context.
                RewardModelHelper.handleInvoke(callerContext.mContext);
            }
        }));
        registry.register(createCommonInfoHandler());
        registry.register(new OrientationJsHandler(new OrientationCallback() {
            @Override
            public final void onRequest(OrientationJsHandler jsHandler, String str) {
                // Only a query matching this decoded constant gets an answer; any other query gets
                // no result. The answer is true only when the ad supports orientation, local
                // config enables switching and the current screen orientation is 0.
                if (TextUtils.equals(str, AltStringDecoder.decode(new byte[]{}, 43))) {
                    jsHandler.sendResult(RewardCallerContext.isOrientationSupported(AdInfoHelper.getAdInfo(((BaseCallerContext) callerContext).mAdTemplate))
                            && LocalConfig.isOrientationSwitchEnabled() && callerContext.mScreenOrientation == 0);
                }
            }
        }));
    }

    /**
     * Returns NOT_HANDLED when there is no card view; otherwise the card view decides.
     */
    public final BackPressHandleResult handleBackPress() {
        return this.tkCardView == null ? BackPressHandleResult.NOT_HANDLED : this.tkCardView.onBackPressed();
    }

    @Override
    public FrameLayout getTKContainer() {
        return this.cardContainer;
    }

    @Override
    public final void onAdTemplateUpdated(AdTemplate adTemplate) {

    }

    /**
     * Hides the card while a playable is shown. onPlayableExit restores it.
     */
    @Override
    public final void onPlayableShow(PlayableSource playableSource, @Nullable PlayableEndInfo endInfo) {
        if (!renderFailed && cardContainer != null) {
            cardContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onPlayableComplete() {
    }

    /**
     * Reports the failure with its reason, then sets the flag, clears tkCardShown and hides the
     * container, so later binds and playable exits keep it hidden.
     */
    @Override
    public final void onRenderFail(TKRenderFailReason tKRenderFailReason) {
        super.onRenderFail(tKRenderFailReason);
        RewardMonitor.reportTkRenderFail(mAdTemplate, tKRenderFailReason);
        Logger2.d(AltStringDecoder.decode(new byte[]{}, 169), StringDecoder.decode(new byte[]{}, 82));
        this.renderFailed = true;
        callerContext.tkCardShown = false;
        setCardVisibleWithLog(false);
    }

    @Override
    public final void onWebClose(WebCloseStatus webCloseStatus) {
        super.onWebClose(webCloseStatus);
    }

    /**
     * The skip offset is converted from seconds to milliseconds, for example 5 becomes 5000. This
     * runs on the calling thread. Afterwards the ad click is handled and every registered dialog
     * close action is closed.
     */
    @Override
    public final void onSkipToEnd(TachikomaPage tachikomaPage) {
        Logger2.d(StringDecoder.decode(new byte[]{}, 144), new StringBuilder(AltStringDecoder.decode(new byte[]{}, 68)).append(tachikomaPage.skipToEndSeconds).toString());
        if (callerContext != null && callerContext.rewardAdListener != null) {
            long skipMillis = tachikomaPage.skipToEndSeconds * 1000L;
            callerContext.rewardAdListener.onVideoSkipToEnd(skipMillis);
        }
        RewardPresenterHelper.handleAdClick(callerContext);
        RewardCallerContext.forEach(callerContext.dialogCloseActions,
                new ResultConsumer<DialogCloseAction>() {
                    @Override
                    public final void accept(DialogCloseAction dialogCloseAction) {
                        dialogCloseAction.close();
                    }
                });
    }

    /**
     * Pushes the current ad status (1 or 0) to the script on each play state change. This is a
     * no-op until registerJsHandlers has created cardJsHandler.
     */
    private final PlayStateListener playStateListener = new PlayStateListener() {
        @Override
        public final void onPlayStateChanged() {
            if (cardJsHandler != null) {
                TachikomaInfo infoResult = new TachikomaInfo();
                infoResult.adStatus = callerContext.adStatusFlag ? 1 : 0;
                cardJsHandler.sendUpdate(infoResult);
            }
        }
    };
}
