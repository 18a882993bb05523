/*
 * Shows a full-screen card rendered from a TK template on the reward page, with playback events
 * arriving from the script through a video play handler. onCreate finds the container, onBind
 * shows it unless rendering has failed, and onRenderFail reports the failure and hides it. The
 * registered handlers feed the script's play progress, start, end and error events into the ad
 * template's play time, the reward listener and the monitors. fillScreenSize tells the script the
 * screen size in density-independent units.
 */
package com.kwad.components.ad.reward.presenter.tkcard;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

import com.chi.lp.AltStringDecoder;
import com.kwad.components.ad.reward.model.RewardModelHelper;
import com.kwad.components.ad.reward.monitor.RewardMonitor;
import com.kwad.components.ad.reward.monitor.VideoPlayMonitor;
import com.kwad.components.ad.reward.page.BackPressHandleResult;
import com.kwad.components.ad.reward.presenter.RewardPresenterHelper;
import com.kwad.components.core.webview.jshandler.ScreenSizeJsHandler;
import com.kwad.components.core.webview.jshandler.VideoPlayJsHandler;
import com.kwad.components.core.webview.tachikoma.TKRenderFailReason;
import com.kwad.components.core.webview.tachikoma.TkCommonInfoHandler;
import com.kwad.components.core.webview.tachikoma.TkCompoWrapper;
import com.kwad.components.core.webview.tachikoma.model.TachikomaPage;
import com.kwad.components.core.webview.tachikoma.model.TkConfigInfo;
import com.kwad.components.core.webview.tachikoma.model.TkErrorResult;
import com.kwad.sdk.R;
import com.kwad.sdk.components.JsHandlerRegistry;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.WebViewContext;
import com.kwad.sdk.core.webview.protocol.ResponseCallback;
import com.kwad.sdk.mvp.BaseCallerContext;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.ThreadUtils;
import com.kwad.sdk.view.util.ViewUtils;

import strings.protect.runtime.codec.text.StringDecoder;

/**
 * 福利 tk 卡 presenter
 */
public class TkRewardCardPresenter extends BaseTkCardPresenter {
    /**
     * Found in onCreate. setCardVisible uses it without a null check, so the layout must contain
     * the container id.
     */
    private FrameLayout cardContainer;
    /**
     * Set once in onRenderFail. A later onBind then leaves the card hidden.
     */
    private boolean renderFailed = false;

    @Override
    public String getTkTemplateId() {
        return AdTemplateHelper.getRewardCardTkTemplateId(((BaseCallerContext) this.callerContext).mAdTemplate);
    }

    @Override
    public String getTKReaderScene() {
        return StringDecoder.decode(new byte[]{}, 107);
    }

    @IdRes
    public int getContainerId() {
        return R.id.ksad_js_reward_card;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        this.cardContainer = (FrameLayout) findViewById(getContainerId());
    }

    @Override
    public final void onBind() {
        super.onBind();
        if (!renderFailed) {
            setCardVisible(true);
        }
    }

    /**
     * Always reports the card as full screen.
     */
    @Override
    public final boolean isFullScreen() {
        return true;
    }

    /**
     * Assumes onCreate has already set cardContainer.
     */
    private void setCardVisible(boolean visible) {
        this.cardContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private TkCommonInfoHandler createCommonInfoHandler() {
        return new TkCommonInfoHandler() {
            // Lets the base handler run, then always answers with the config from
            // RewardModelHelper.
            @Override
            public final void handleJsCall(String str, @NonNull ResponseCallback responseCallback) {
                super.handleJsCall(str, responseCallback);
                TkConfigInfo configInfo = new TkConfigInfo();
                configInfo.config = RewardModelHelper.getConfig();
                responseCallback.onSuccess(configInfo);
            }
        };
    }

    @Override
    public final void registerJsHandlers(JsHandlerRegistry registry, WebViewContext basePrompt) {
        super.registerJsHandlers(registry, basePrompt);
        registry.register(createCommonInfoHandler());
        registry.register(new TkCompoWrapper(new TkCompoWrapper.Callback() {

            @Override
            public final void onInvoke() {
                RewardModelHelper.handleInvoke(callerContext.mContext);
            }
        }));
        registry.register(new VideoPlayJsHandler() {
            // Each progress report stores the script's play time on the ad template.
            @Override
            public final void onPlayProgress(TkErrorResult tkErrorResult) {
                super.onPlayProgress(tkErrorResult);
                ((BaseCallerContext) callerContext).mAdTemplate.setmCurPlayTime(tkErrorResult.playTime);
            }

            // Notifies the listener of the end before resetting the stored play time to -1. It
            // then handles the end like an ad click.
            @Override
            public final void onPlayEnd(TkErrorResult tkErrorResult) {
                super.onPlayEnd(tkErrorResult);
                callerContext.rewardAdListener.onVideoPlayEnd();
                ((BaseCallerContext) callerContext).mAdTemplate.setmCurPlayTime(-1L);
                RewardPresenterHelper.handleAdClick(callerContext);
            }

            // Notifies the listener, then reports the start together with the page enter time.
            @Override
            public final void onPlayStart(TkErrorResult tkErrorResult) {
                super.onPlayStart(tkErrorResult);
                callerContext.rewardAdListener.onVideoPlayStart();
                VideoPlayMonitor.reportPlayStart(callerContext.rewardScene, ((BaseCallerContext) callerContext).mAdTemplate, callerContext.mPageEnterTime);
            }

            // The error reason is narrowed to int for the listener. The monitor receives the full
            // long value.
            @Override
            public final void onPlayError(TkErrorResult tkErrorResult) {
                super.onPlayError(tkErrorResult);
                long errorReasonValue = tkErrorResult.getErrorReasonValue();
                callerContext.rewardAdListener.onVideoPlayError(tkErrorResult.errorCode, (int) errorReasonValue);
                VideoPlayMonitor.reportPlayError(callerContext.rewardScene, ((BaseCallerContext) callerContext).mAdTemplate, callerContext.playInfo, tkErrorResult.errorCode, errorReasonValue);
                RewardMonitor.reportVideoError(callerContext.rewardScene, TkRewardCardPresenter.this.mAdTemplate);
            }
        });
    }

    /**
     * Returns NOT_HANDLED without a card view; otherwise the card view decides.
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
     * Reports the failure before marking it, then hides the container.
     */
    @Override
    public final void onRenderFail(TKRenderFailReason tKRenderFailReason) {
        super.onRenderFail(tKRenderFailReason);
        RewardMonitor.reportTkRenderFail(this.mAdTemplate, tKRenderFailReason);
        this.renderFailed = true;
        setCardVisible(false);
    }

    /**
     * Converts pixels to density-independent units, rounded half up. For example, a 1080 px width
     * at density 2.75 gives 392.7 + 0.5, truncated to 393.
     */
    @Override
    public final void fillScreenSize(ScreenSizeJsHandler.ScreenSize screenSize) {
        Context context = getContext();
        float density = ViewUtils.getDensity(context);
        float screenHeight = ViewUtils.getScreenHeight(context);
        float screenWidth = ViewUtils.getScreenWidth(context);
        screenSize.width = (int) ((screenWidth / density) + 0.5f);
        screenSize.height = (int) ((screenHeight / density) + 0.5f);
    }

    /**
     * The work is posted to the UI thread. The skip offset becomes milliseconds, for example 15
     * seconds gives 15000. The ad click is handled even when there is no listener to notify.
     */
    @Override
    public final void onSkipToEnd(TachikomaPage tachikomaPage) {
        Logger2.d(StringDecoder.decode(new byte[]{}, 27), new StringBuilder(AltStringDecoder.decode(new byte[]{}, 62)).append(tachikomaPage.skipToEndSeconds).toString());
        ThreadUtils.postOnUiThread(new Task() {
            @Override
            public final void doTask() {
                if (callerContext != null && callerContext.rewardAdListener != null) {
                    long skipMillis = tachikomaPage.skipToEndSeconds * 1000L;
                    callerContext.rewardAdListener.onVideoSkipToEnd(skipMillis);
                }
                RewardPresenterHelper.handleAdClick(callerContext);
            }
        });
    }
}
