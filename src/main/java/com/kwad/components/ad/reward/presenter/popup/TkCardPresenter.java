/*
 * Shows an interactive reward-task card over a rewarded video and turns the task's outcome into
 * status updates for the card's JS side. A media progress listener opens a dialog and reveals the
 * card container once playback enters a configured window, and it pauses the video at that point.
 * Task results arrive in onTemplateSelected, which records them in the shared
 * InteractionStateManager singleton. The page-resume listener and the dialog's dismiss listener
 * later read that state and send a status through the registered JS handler. onWebClose hides the
 * card and either resumes playback or grants the reward and finishes. onBind registers the
 * listeners, and onUnbind removes them and resets every flag and the shared state, so the two are
 * meant to be called in pairs.
 */
package com.kwad.components.ad.reward.presenter.popup;

import android.content.DialogInterface;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chi.lp.StringDecoder;
import com.kwad.components.ad.reward.RewardCallerContext;
import com.kwad.components.ad.reward.listener.RewardAdListener;
import com.kwad.components.ad.reward.media.RewardPlayModule;
import com.kwad.components.ad.reward.presenter.PlayDurationHelper;
import com.kwad.components.ad.reward.presenter.tkcard.BaseTkCardPresenter;
import com.kwad.components.ad.reward.tk.dialog.TkCardDialogHelper;
import com.kwad.components.core.interaction.InteractionStateManager;
import com.kwad.components.core.lifecycle.page.PageLifecycleAdapter;
import com.kwad.components.core.lifecycle.page.PageLifecycleListener;
import com.kwad.components.core.proxy.ProxyPage;
import com.kwad.components.core.video.MediaPlayListenerAdapter;
import com.kwad.components.core.webview.jshandler.LoadStatusHandler;
import com.kwad.components.core.webview.jshandler.ScreenSizeJsHandler;
import com.kwad.components.core.webview.tachikoma.TKRenderFailReason;
import com.kwad.components.core.webview.tachikoma.TkCardListener;
import com.kwad.components.core.webview.tachikoma.TkWidgetJsHandler;
import com.kwad.components.core.webview.tachikoma.handlers.CardShownHandler;
import com.kwad.components.core.webview.tachikoma.handlers.RenderSuccessHandler;
import com.kwad.components.core.webview.tachikoma.model.TachikomaPage;
import com.kwad.components.core.webview.tachikoma.model.TkCardLoadModel;
import com.kwad.components.core.webview.tachikoma.model.TkWidgetModel;
import com.kwad.sdk.R;
import com.kwad.sdk.commercial.model.WebCloseStatus;
import com.kwad.sdk.components.JsHandlerRegistry;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdInfoUtils;
import com.kwad.sdk.core.response.adinfo.AdTemplateUtils;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.WebViewContext;
import com.kwad.sdk.core.webview.impl.template.TemplateConfig2;
import com.kwad.sdk.core.webview.protocol.ResponseCallback;
import com.kwad.sdk.utils.FeatureSwitch;
import com.kwad.sdk.utils.PackageUtils;
import com.kwad.sdk.utils.ThreadUtils;
import com.kwad.sdk.view.util.ViewUtils;
import com.kwad.sdk.widget.TouchCoordsView;

import strings.protect.runtime.codec.ByteDecoder;

public final class TkCardPresenter extends BaseTkCardPresenter implements TkCardListener {
    /**
     * Created in onBind only when null, and destroyed and nulled in onUnbind. The progress
     * listener calls show on it, so that listener relies on onBind having run first.
     */
    private TkCardDialogHelper mDialog;
    /**
     * Assigned in registerJsHandlers. Every status push checks it for null and sends nothing until
     * a handler is registered.
     */
    private TkWidgetJsHandler mJsHandler;
    /**
     * True from a page pause until the next resume. While it is set, onWebClose does not resume
     * the video.
     */
    private boolean mNeedResume;
    /**
     * Set once showEndCard has made the container visible. onWebClose resumes playback only after
     * this presenter has shown its card.
     */
    private boolean mCardShown;
    /**
     * The show-time from the ad info, in milliseconds. onBind converts it from seconds.
     */
    private long mThresholdMs;
    /**
     * Makes the dialog and card appear at most once per binding. onUnbind clears it.
     */
    private boolean mEndCardShown;
    private AdInfo mAdInfo;
    /**
     * Blocks the caller context from resuming the play card while this card container exists and
     * is visible.
     */
    private RewardCallerContext.PlayCardResumeInterceptor mPlayCardResumeInterceptor = new RewardCallerContext.PlayCardResumeInterceptor() {
        @Override
        public final boolean interceptPlayCardResume() {
            return TkCardPresenter.this.cardContainer != null && TkCardPresenter.this.cardContainer.getVisibility() == View.VISIBLE;
        }
    };

    // Reports the current interaction state to the JS side when the page comes back
    private final PageLifecycleListener mPlayListener = new PageLifecycleAdapter() {
        @Override
        public final void onPageResumed(ProxyPage page) {
            mNeedResume = false;
            if (mJsHandler == null) {
                return;
            }
            TkWidgetModel tkWidgetModel = new TkWidgetModel();
            // A pending result is reported once, because the flag is cleared first. Task type 0
            // always reports status 1. Other task types report 1 only when the task is marked
            // completed, and 0 otherwise.
            if (InteractionStateManager.getInstance().hasPendingResult()) {
                InteractionStateManager.getInstance().setPendingResult(false);
                if (AdInfoUtils.getRewardTaskType(mAdInfo) == 0) {
                    tkWidgetModel.status = 1;
                    mJsHandler.sendWidgetModel(tkWidgetModel);
                } else if (InteractionStateManager.getInstance().isTaskCompleted()) {
                    tkWidgetModel.status = 1;
                    mJsHandler.sendWidgetModel(tkWidgetModel);
                } else {
                    tkWidgetModel.status = 0;
                    mJsHandler.sendWidgetModel(tkWidgetModel);
                }
                return;
            }
            // App-task flow for task type 1. State 1 is set by onTemplateSelected for download
            // ads. On resume, if the app is not installed, status 0 is sent and the state stays at
            // 1. If it is installed, status 2 is sent and the state moves to 2. A later result
            // then moves the state to 3, and the next resume sends 1 and resets the state to 0.
            if (InteractionStateManager.getInstance().isAppTaskActive()
                    && AdInfoUtils.getRewardTaskType(mAdInfo) == 1) {
                if (InteractionStateManager.getInstance().getAppTaskState() == 1) {
                    String appPackageName = AdInfoUtils.getAppPackageName(mAdInfo);
                    if (!PackageUtils.isAppInstalled(TkCardPresenter.this.getContext(), appPackageName)) {
                        tkWidgetModel.status = 0;
                        mJsHandler.sendWidgetModel(tkWidgetModel);
                        return;
                    }
                    tkWidgetModel.status = 2;
                    InteractionStateManager.getInstance().setAppTaskState(2);
                    mJsHandler.sendWidgetModel(tkWidgetModel);
                } else if (InteractionStateManager.getInstance().getAppTaskState() == 3) {
                    tkWidgetModel.status = 1;
                    InteractionStateManager.getInstance().setAppTaskState(0);
                    mJsHandler.sendWidgetModel(tkWidgetModel);
                }
            }
        }

        @Override
        public final void onPagePaused(ProxyPage page) {
            // Marks the page as paused so that closing the web card in the background does not
            // restart the video.
            super.onPagePaused(page);
            mNeedResume = true;
        }
    };

    private final MediaPlayListenerAdapter mMediaPlayListener = new MediaPlayListenerAdapter() {
        @Override
        public final void onMediaPlayProgress(long totalDuration, long playTime) {
            super.onMediaPlayProgress(totalDuration, playTime);
            long totalDurationMs = RewardCallerContext.getPlayDuration(totalDuration, mAdInfo);
            long tailFrameStartMs = AdInfoUtils.getRewardTaskThresholdTime(mAdInfo) * 1000L;
            // Fires inside a window between the show-time and the tail threshold. For example, a
            // show-time of 5 s gives 5000 ms and a tail threshold of 3 s gives 3000 ms. With an
            // adjusted total of 30000 ms, the window is 5000 < playTime < 27000.
            if (playTime > mThresholdMs && totalDurationMs - playTime > tailFrameStartMs) {
                if (mEndCardShown) {
                    return;
                }
                // App tasks are skipped while the target app is already installed, and other task
                // types are skipped while the caller context's cardBlocked flag is set. Neither
                // skip sets mEndCardShown, so later progress ticks try again.
                if (AdInfoUtils.getRewardTaskType(mAdInfo) == 1) {
                    String appPrackageName = AdInfoUtils.getAppPackageName(mAdInfo);
                    if (PackageUtils.isAppInstalled(TkCardPresenter.this.getContext(), appPrackageName)) {
                        return;
                    }
                } else if (callerContext.cardBlocked) {
                    return;
                }
                mEndCardShown = true;
                // The dialog is shown with this presenter as its listener before the container is
                // revealed and the video paused.
                mDialog.show(callerContext.getActivity(), callerContext.mAdResultData,
                        TkCardPresenter.this);
                showEndCard();
            }
        }
    };

    /**
     * Fires onRewardVerify when a listener exists, then pauses playback and finishes the reward.
     * When a valid play duration was recorded, this runs on the UI thread after a 200 ms delay.
     * Otherwise it runs immediately on the calling thread.
     */
    private void grantRewardAndPause() {
        boolean isGotValidDuration = PlayDurationHelper.hasValidDuration(callerContext);
        Logger2.d(ByteDecoder.decode(new byte[]{}, 250), StringDecoder.decode(new byte[]{}, 118) + isGotValidDuration);
        if (isGotValidDuration) {
            ThreadUtils.runOnUiThreadDelay(new Runnable() {
                @Override
                public final void run() {
                    if (callerContext.rewardAdListener != null) {
                        callerContext.rewardAdListener.onRewardVerify();
                    }
                    callerContext.playModule.pause();
                    callerContext.finishReward();
                }
            }, 200L);
        } else {
            RewardAdListener rewardListener = callerContext.rewardAdListener;
            if (rewardListener != null) {
                rewardListener.onRewardVerify();
            }
            callerContext.playModule.pause();
            callerContext.finishReward();
        }
    }

    /**
     * Pauses the video only when a play module exists. It then sets mCardShown, which lets
     * onWebClose resume playback later.
     */
    private void showEndCard() {
        cardContainer.setVisibility(View.VISIBLE);
        RewardPlayModule playPresenter = callerContext.playModule;
        if (playPresenter != null) {
            playPresenter.pause();
        }
        mCardShown = true;
    }

    private TkWidgetJsHandler createJsHandler() {
        // The subclass only forwards to super. registerJsHandlers creates a new instance on each
        // call.
        return new TkWidgetJsHandler() {
            @Override
            public final void handleJsCall(String functionName, @NonNull ResponseCallback handler) {
                super.handleJsCall(functionName, handler);
            }
        };
    }

    @Override
    public final void onBind() {
        super.onBind();
        getContext();
        // When the feature switch is off, no dialog, ad info or listeners are set up. The card
        // then never triggers.
        if (!FeatureSwitch.isEnabled()) {
            return;
        }
        mNeedResume = false;
        Logger2.d(ByteDecoder.decode(new byte[]{}, 117), StringDecoder.decode(new byte[]{}, 72));
        if (mDialog == null) {
            // Mirrors the page-resume logic, with one difference. In app-task state 1 with the app
            // already installed, nothing is sent and the state does not move to 2.
            mDialog = new TkCardDialogHelper(callerContext, -1L, getContext(), new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (mJsHandler == null) {
                        return;
                    }
                    TkWidgetModel tkWidgetModel = new TkWidgetModel();
                    if (InteractionStateManager.getInstance().hasPendingResult()) {
                        InteractionStateManager.getInstance().setPendingResult(false);
                        if (AdInfoUtils.getRewardTaskType(mAdInfo) == 0) {
                            tkWidgetModel.status = 1;
                            mJsHandler.sendWidgetModel(tkWidgetModel);
                        } else {
                            if (InteractionStateManager.getInstance().isTaskCompleted()) {
                                tkWidgetModel.status = 1;
                                mJsHandler.sendWidgetModel(tkWidgetModel);
                            } else {
                                tkWidgetModel.status = 0;
                                mJsHandler.sendWidgetModel(tkWidgetModel);
                            }
                        }
                    } else if (InteractionStateManager.getInstance().isAppTaskActive()) {
                        if (AdInfoUtils.getRewardTaskType(mAdInfo) == 1) {
                            if (InteractionStateManager.getInstance().getAppTaskState() == 1) {
                                String appPackageName = AdInfoUtils.getAppPackageName(mAdInfo);
                                if (!PackageUtils.isAppInstalled(getContext(), appPackageName)) {
                                    tkWidgetModel.status = 0;
                                    mJsHandler.sendWidgetModel(tkWidgetModel);
                                }
                            } else if (InteractionStateManager.getInstance().getAppTaskState() == 3) {
                                tkWidgetModel.status = 1;
                                InteractionStateManager.getInstance().setAppTaskState(0);
                                mJsHandler.sendWidgetModel(tkWidgetModel);
                            }
                        }
                    }
                }
            });
        }
        // Read on every bind. The progress, resume and dismiss logic all branch on this ad info.
        mAdInfo = AdInfoHelper.getAdInfo(((com.kwad.sdk.mvp.BaseCallerContext) callerContext).mAdTemplate);
        long originThresholdMs = AdInfoUtils.getRewardTaskShowTime(mAdInfo);
        // For example, a show-time of 5 becomes a threshold of 5000 ms.
        mThresholdMs = originThresholdMs * 1000L;
        // Each of these three registrations has a matching removal in onUnbind.
        callerContext.mVideoPlayer.addPlayListener(mMediaPlayListener);
        callerContext.addPlayCardResumeInterceptor(mPlayCardResumeInterceptor);
        callerContext.pageLifecycleListeners.add(mPlayListener);
    }

    @Override
    public final String getTKReaderScene() {
        return StringDecoder.decode(new byte[]{}, 154);
    }

    @Override
    public final String getTkTemplateId() {
        return AdTemplateUtils.getTkTemplateId(((com.kwad.sdk.mvp.BaseCallerContext) callerContext).mAdTemplate);
    }

    @Override
    public final TouchCoordsView getTouchCoordsView() {
        return callerContext.mRootContainer;
    }

    @Override
    public final void onAdTemplateUpdated(AdTemplate adTemplate) {
    }

    @Override
    public final int getJsTaskViewId() {
        return R.id.ksad_js_task;
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        // Undoes the three registrations from onBind, in the same order.
        callerContext.mVideoPlayer.removePlayListener(mMediaPlayListener);
        callerContext.removePlayCardResumeInterceptor(mPlayCardResumeInterceptor);
        callerContext.pageLifecycleListeners.remove(mPlayListener);

        if (mDialog != null) {
            mDialog.destroy();
            mDialog = null;
        }

        cardContainer.setVisibility(View.GONE);
        // Clears the shared singleton, along with the local flags below, so the next binding
        // starts with no pending result or app-task state.
        InteractionStateManager.getInstance().clear();
        mEndCardShown = false;
        mCardShown = false;
        mNeedResume = false;
    }

    @Override
    public final void onRenderFail(TKRenderFailReason reason) {
        Logger2.d(ByteDecoder.decode(new byte[]{}, 2), StringDecoder.decode(new byte[]{}, 253));
        // Only hides the container. The dialog and mEndCardShown keep their state.
        cardContainer.setVisibility(View.GONE);
    }

    @Override
    public final void onReady() {
    }

    @Override
    public final void onTkRenderSuccess(RenderSuccessHandler renderResult) {
    }

    @Override
    public final void registerJsHandlers(JsHandlerRegistry components, WebViewContext webViewContext) {
        // The handler is kept in mJsHandler so that the resume and dismiss listeners can push
        // status models to it.
        components.register(mJsHandler = createJsHandler());
    }

    @Override
    public final void onLoadFinished(LoadStatusHandler loadInfo) {

    }

    @Override
    public final void onTkCardError(TachikomaPage errorInfo) {
    }

    @Override
    public final void onTkCardLoaded(TkCardLoadModel loadInfo) {
    }

    @Override
    public final void onTemplateSelected(@Nullable TemplateConfig2 templateData) {
        // The listener is notified before the null check, so it is called even when there is no
        // template data.
        callerContext.rewardAdListener.onTaskResultReceived();
        if (templateData == null) {
            return;
        }
        Logger2.d(StringDecoder.decode(new byte[]{}, 99), ByteDecoder.decode(new byte[]{}, 44) + templateData.errorCode);
        // Results are recorded only for ads that have a reward-task template. An error code of -1
        // ends the task by clearing the pending flag and resetting the app-task state to 0. For
        // download ads, the state moves to 1, or to 3 if it is already 2. Other ads set a pending
        // result for the next resume or dismiss to report.
        if (AdInfoUtils.hasRewardTaskTemplate(mAdInfo)) {
            InteractionStateManager.getInstance().setTaskResultCode(templateData.errorCode);
            if (templateData.errorCode == -1) {
                InteractionStateManager.getInstance().setPendingResult(false);
                InteractionStateManager.getInstance().setAppTaskState(0);
            } else {
                if (AdInfoUtils.isDownloadType(mAdInfo)) {
                    if (InteractionStateManager.getInstance().getAppTaskState() != 2) {
                        InteractionStateManager.getInstance().setAppTaskState(1);
                    } else {
                        InteractionStateManager.getInstance().setAppTaskState(3);
                    }
                } else {
                    InteractionStateManager.getInstance().setPendingResult(true);
                }

            }
        }
    }

    @Override
    public final void onTkCardShown(CardShownHandler shownInfo) {
    }

    @Override
    public final void fillScreenSize(ScreenSizeJsHandler.ScreenSize sizeInfo) {
        float density = ViewUtils.getDensity(getContext());
        // Converts pixels to density-independent units, rounded to the nearest integer. For
        // example, 1080 px at a density of 2.75 gives 392.7, plus 0.5 gives 393.2, which truncates
        // to 393.
        sizeInfo.width = (int) ((float) ViewUtils.getScreenWidth(getContext()) / density + 0.5f);
        sizeInfo.height = (int) ((float) ViewUtils.getScreenHeight(getContext()) / density + 0.5f);
    }

    @Override
    public final void onWebClose(WebCloseStatus status) {
        // A null status counts as a failed interaction.
        callerContext.webInteractSuccess = status != null && status.interactSuccess;
        int rewardVerifyMode = InteractionStateManager.getInstance().getVerifyMode();
        boolean alreadyPause = false;
        RewardPlayModule playPresenter = callerContext.playModule;
        if (playPresenter != null) {
            if (callerContext.webInteractSuccess) {
                playPresenter.onInteractSuccess();
                // In verify mode 1, a successful interaction grants the reward and finishes
                // instead of resuming. alreadyPause then stops the resume below.
                if (rewardVerifyMode == 1) {
                    grantRewardAndPause();
                    alreadyPause = true;
                }
            }
            // Resumes only when this presenter showed the card and the page is not paused.
            if (mCardShown && !mNeedResume && !alreadyPause) {
                callerContext.playModule.resume();
            }
        }
        // Runs in every case, including when there is no play module.
        cardContainer.setVisibility(View.GONE);
    }
}
