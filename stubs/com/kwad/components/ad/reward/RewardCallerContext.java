// Stand-in for the bundled ad SDK's rewarded-video screen state shared by its presenters and JS handlers:
// the ad shown, the answer it came in, the playable channel and the fraud check's outcome.
package com.kwad.components.ad.reward;

import com.kwad.components.core.playable.PlayableRegistry;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.mvp.PresenterContext;

public class RewardCallerContext extends PresenterContext {
    public AdResultData mAdResultData;
    /** The screen's root view, where the presenters look up their views. */
    public com.kwad.sdk.core.view.AdBaseFrameLayout mRootContainer;
    public final PlayableRegistry playable = new PlayableRegistry();
    public int fraudStatus;
    public int fraudCode;
    /** The screen's context. */
    public android.content.Context mContext;
    /** Whether the live-end page counts down the time left to the reward. */
    public boolean showRewardCountdown;
    /** The rewarded video's play module. */
    public final com.kwad.components.ad.reward.media.RewardPlayModule playModule = new com.kwad.components.ad.reward.media.RewardPlayModule();
    /** The reward info the screen's template pages last reported. */
    public com.kwad.components.ad.reward.status.RewardInfoModel rewardInfo;

    public com.kwad.components.core.download.helper.ApkDownloadHelper mApkDownloadHelper;
    public final RewardVideoPlayer mVideoPlayer = new RewardVideoPlayer();
    /** The events the screen's presenters sent, in order. */
    public final java.util.List<String> events = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** The listeners of the screen's request for more ads, told of its answer. */
    private final java.util.List<com.kwad.components.core.adload.AdLoader.LoadCallback> loadCallbacks = new java.util.concurrent.CopyOnWriteArrayList<>();

    public void addLoadCallback(com.kwad.components.core.adload.AdLoader.LoadCallback callback) {
        loadCallbacks.add(callback);
    }

    public void removeLoadCallback(com.kwad.components.core.adload.AdLoader.LoadCallback callback) {
        loadCallbacks.remove(callback);
    }

    public java.util.List<com.kwad.components.core.adload.AdLoader.LoadCallback> getLoadCallbacks() {
        return loadCallbacks;
    }

    /** The scene of the rewarded screen, and when it was entered (ms), for its reports. */
    public int rewardScene;
    public long mPageEnterTime;
    /** The play info of the rewarded video that its reports carry. */
    public Object playInfo;

    /** Whether the screen shows its template card. */
    public boolean useTkCard;

    /** Whether the reward card shows, and the ad status the card reports. */
    public boolean tkCardShown;
    public boolean adStatusFlag;
    /** The host's listener of the screen's choices about the ad on screen. */
    public com.kwad.components.ad.reward.listener.RewardAdListener rewardAdListener;
    /** The actions that close the screen's open dialogs. */
    public final java.util.List<com.kwad.components.ad.reward.jsbridge.DialogCloseAction> dialogCloseActions = new java.util.concurrent.CopyOnWriteArrayList<>();
    private final java.util.List<com.kwad.components.core.webview.tachikoma.listener.PlayStateListener> playStateListeners = new java.util.concurrent.CopyOnWriteArrayList<>();

    public void addPlayStateListener(com.kwad.components.core.webview.tachikoma.listener.PlayStateListener listener) {
        playStateListeners.add(listener);
    }

    /** The loaded ad of the given creative, or null. */
    public static com.kwad.components.core.loader.LoadedAd findAdItem(java.util.List<com.kwad.components.core.loader.LoadedAd> items, long creativeId) {
        if (items != null) {
            for (com.kwad.components.core.loader.LoadedAd item : items) {
                if (com.kwad.sdk.core.response.adinfo.AdInfoHelper.getTemplateId(item.getAdTemplate()) == creativeId) {
                    return item;
                }
            }
        }
        return null;
    }

    /** The screen goes on with the given loaded ad. */
    public void switchToAdItem(com.kwad.components.core.loader.LoadedAd item) {
        mAdTemplate = item.getAdTemplate();
    }

    /** Whether the ad may turn the screen: the SDK's plain default. */
    public static boolean isOrientationSupported(com.kwad.sdk.core.response.model.AdInfo adInfo) {
        return false;
    }

    public static <T> void forEach(java.util.List<T> items, com.kwad.sdk.functions.ResultConsumer<T> consumer) {
        for (T item : items) {
            consumer.accept(item);
        }
    }

    public void notifyEvent(String event) {
        events.add(event);
    }

    /** A click on the ad from a control of the screen, at the given play time. */
    public void onAdClick(int clickScene, android.content.Context context, int itemType, int convertType, long playDuration) {
        handleAdClick(clickScene, context, itemType, convertType);
    }

    /** How long the rewarded video has played. */
    public final PlayDurationTracker playDurationTracker = new PlayDurationTracker();
    /** The scene for which the video was last skipped to its end. */
    public String skippedScene;

    /** Skips the video to its end for the given scene: play stops. */
    public void skipPlay(String sceneId) {
        skippedScene = sceneId;
        playModule.pause();
    }

    /** Whether the reward of the ad on screen was already granted. */
    public boolean isRewardVerified() {
        return mAdTemplate != null && mAdTemplate.mRewardVerifyCalled;
    }

    /** Whether the end page's template took over the end controls (close, call, reward icon). */
    public boolean endPageHandled;
    /** Whether the close control stays hidden at the end of an ad that ends with its video. */
    public boolean hideCloseOnFinish;
    /** How long after the end page shows its close control appears, in ms. */
    public long closeButtonDelay;
    /** 1 portrait, else landscape. */
    public int mScreenOrientation;
    /** The extra data the screen's reports carry. */
    public org.json.JSONObject mReportExtData;
    /** Whether the deep task of the ad (a task after the video) was done. */
    public boolean deepTaskFinished;
    /** How the playable page on screen was opened, or null. */
    public com.kwad.components.core.playable.PlayableSource playableSource;
    /** The host's rewarded-video listener of the ad on screen. */
    public final AdListenerHolder adListener = new AdListenerHolder(this);
    /** The same holder under the name the app-info card uses. */
    public final AdListenerHolder mAdInteractionListener = adListener;
    /** The tasks of the ad on screen while its app-info card shows. */
    public com.kwad.components.ad.reward.task2.RewardTaskGroup mRewardTaskGroup;

    /** Whether the reward asks for the advertised app to be installed: an app-download ad does. */
    public static boolean needInstallTask(com.kwad.sdk.core.response.model.AdTemplate adTemplate) {
        com.kwad.sdk.core.response.model.AdInfo adInfo = com.kwad.sdk.core.response.adinfo.AdInfoHelper.getAdInfo(adTemplate);
        return adInfo != null && com.kwad.sdk.core.response.adinfo.AdInfoUtils.isDownloadType(adInfo);
    }

    /** Whether the install card starts again once the reward is granted: it does for an install task. */
    public static boolean needRefreshCardOnVerify(com.kwad.sdk.core.response.model.AdTemplate adTemplate) {
        return needInstallTask(adTemplate);
    }

    public com.kwad.components.core.playable.PlayableSource getPlayableSource() {
        return playableSource;
    }

    public boolean isRewarded() {
        return isRewardVerified();
    }

    /** Whether the ad carries a task after the video. */
    public static boolean isDeepTaskAd(com.kwad.sdk.core.response.model.AdTemplate adTemplate) {
        return com.kwad.sdk.core.response.adinfo.AdInfoUtils.hasDeepTask(com.kwad.sdk.core.response.adinfo.AdInfoHelper.getAdInfo(adTemplate));
    }

    /** Whether the ad's task counts down a time to reach. */
    public static boolean isCountDownTaskAd(com.kwad.sdk.core.response.model.AdTemplate adTemplate) {
        com.kwad.sdk.core.response.model.AdMatrixInfo.RewardVideoTaskInfo task = com.kwad.sdk.core.response.adinfo.AdInfoUtils.getRewardVideoTaskInfo(com.kwad.sdk.core.response.adinfo.AdInfoHelper.getAdInfo(adTemplate));
        return task != null && task.thresholdTime > 0;
    }

    /** Whether a click on the ad earns an extra reward. */
    public static boolean isExtraTaskAd(com.kwad.sdk.core.response.model.AdTemplate adTemplate) {
        com.kwad.sdk.core.response.model.AdInfo adInfo = com.kwad.sdk.core.response.adinfo.AdInfoHelper.getAdInfo(adTemplate);
        return adInfo != null && adInfo.adBaseInfo != null && adInfo.adBaseInfo.extraClickReward;
    }

    // The state the task card (presenter.popup.TkCardPresenter) reads.
    /** Asked whether the video's play may resume: a card on screen keeps it paused. */
    public interface PlayCardResumeInterceptor {
        boolean interceptPlayCardResume();
    }

    public final java.util.List<PlayCardResumeInterceptor> playCardResumeInterceptors = new java.util.concurrent.CopyOnWriteArrayList<>();
    public final java.util.List<com.kwad.components.core.lifecycle.page.PageLifecycleListener> pageLifecycleListeners = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** Whether another card keeps the task card from showing. */
    public boolean cardBlocked;
    /** Whether the task card's page closed after a successful interaction. */
    public boolean webInteractSuccess;

    public void addPlayCardResumeInterceptor(PlayCardResumeInterceptor interceptor) {
        playCardResumeInterceptors.add(interceptor);
    }

    public void removePlayCardResumeInterceptor(PlayCardResumeInterceptor interceptor) {
        playCardResumeInterceptors.remove(interceptor);
    }

    /** The video's length the task card counts with (ms): the player's. */
    public static long getPlayDuration(long totalDuration, com.kwad.sdk.core.response.model.AdInfo adInfo) {
        return totalDuration;
    }

    public android.app.Activity getActivity() {
        return mContext instanceof android.app.Activity ? (android.app.Activity) mContext : null;
    }

    /** The reward is granted: the ad on screen counts as verified. */
    public void finishReward() {
        if (mAdTemplate != null) {
            mAdTemplate.mRewardVerifyCalled = true;
        }
    }

    // The state the close flow (presenter.f_2) reads under the SDK's names.
    /** Listeners told when the video is skipped to its end. */
    public final java.util.List<com.kwad.components.ad.reward.listener.VideoSkipListener> pu = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** Whether the screen's video may be closed with its reward flow (else a close skips the video). */
    public boolean pB;
    /** Whether a skip goes straight to the video's end (no app launch). */
    public boolean pD;
    /** Whether the video was skipped to its end. */
    public boolean pG;
    /** Whether a close ends the screen at once. */
    public boolean pU;
    /** Whether the reward was earned by a task rather than by play time. */
    public boolean qb;
    /** The reward's kind the close flow sets: 1 by play time, 2 by a task. */
    public int rewardType;
    /** The confirm dialog on screen and its callbacks, or null. */
    public h_2.c openDialog;
    public h_2.b openDialogCallback;
    private boolean dialogShowing;

    public void H(int type) {
        rewardType = type;
    }

    /** Whether a dialog shows over the screen. */
    public boolean gm() {
        return dialogShowing;
    }

    public void E(boolean showing) {
        dialogShowing = showing;
    }

    /** Ends the screen: its activity finishes. */
    public void hP() {
        if (mContext instanceof android.app.Activity) {
            ((android.app.Activity) mContext).finish();
        }
    }

    /** Steps of the SDK's close flow that only its own views (not rebuilt) act on. */
    public void ga() {
    }

    public void gn() {
    }

    public void release() {
        playModule.release();
    }

    /** Whether the ad blocks the app launch after a skip: the plain default. */
    public static boolean g(com.kwad.sdk.core.response.model.AdInfo adInfo) {
        return false;
    }

    /** Shows the confirm dialog: its view is not rebuilt, so it is kept as the screen's open dialog and told it shows. */
    public static void showDialog(RewardCallerContext callerContext, h_2.c dialog, h_2.b callback) {
        callerContext.openDialog = dialog;
        callerContext.openDialogCallback = callback;
        callback.gq();
    }

    /** Hands the screen's events to the host's listener registered for the ad on screen. */
    public static class AdListenerHolder {
        private final RewardCallerContext callerContext;

        AdListenerHolder(RewardCallerContext callerContext) {
            this.callerContext = callerContext;
        }

        public void onRewardVerify() {
            com.kwad.sdk.api.KsRewardVideoAd.RewardAdInteractionListener listener = listener();
            if (listener != null) {
                listener.onRewardVerify();
            }
        }

        private com.kwad.sdk.api.KsRewardVideoAd.RewardAdInteractionListener listener() {
            com.kwad.sdk.core.response.model.AdTemplate adTemplate = callerContext.mAdTemplate;
            return adTemplate == null ? null
                    : com.kwad.components.ad.reward.listener.RewardListenerRegistry.getListener(adTemplate.mUniqueId);
        }

        public void onVideoSkipToEnd(long playDuration) {
            com.kwad.sdk.api.KsRewardVideoAd.RewardAdInteractionListener listener = listener();
            if (listener != null) {
                listener.onVideoSkipToEnd(playDuration);
            }
        }

        /** The screen closes; the flag its close flow passes is not handed on (the host's call takes none). */
        public void onPageDismiss(boolean flag) {
            com.kwad.sdk.api.KsRewardVideoAd.RewardAdInteractionListener listener = listener();
            if (listener != null) {
                listener.onPageDismiss();
            }
        }

        public void notifyAdClicked() {
            com.kwad.sdk.api.KsRewardVideoAd.RewardAdInteractionListener listener = listener();
            if (listener != null) {
                listener.onAdClicked();
            }
        }
    }

    /** The play time of the rewarded video, in ms. */
    public static class PlayDurationTracker {
        public long playDuration;

        public long getPlayDuration() {
            return playDuration;
        }
    }

    /** How the screen is drawn, and whether its template card rendered. */
    public RewardRenderResult renderResult;
    public boolean tkRendered;
    /** Whether the screen shows and takes touches, and the layout its template card plays in. */
    public boolean visible;
    public boolean interactionEnabled = true;
    public android.widget.FrameLayout tkPlayLayout;
    /** The screen's parts that a dialog may cover, in order of priority. */
    public final java.util.List<com.kwad.components.ad.reward.listener.Prioritized> presenters = new java.util.concurrent.CopyOnWriteArrayList<>();

    public void setRenderResult(RewardRenderResult renderResult) {
        this.renderResult = renderResult;
    }

    /** The template card rendered: it plays in the given layout. */
    public static void bindTkRender(android.content.Context context, RewardCallerContext callerContext, android.widget.FrameLayout playLayout) {
        callerContext.tkPlayLayout = playLayout;
    }

    public void registerPresenter(com.kwad.components.ad.reward.listener.Prioritized presenter) {
        if (!presenters.contains(presenter)) {
            presenters.add(presenter);
        }
    }

    public void unregisterPresenter(com.kwad.components.ad.reward.listener.Prioritized presenter) {
        presenters.remove(presenter);
    }

    public void setInteractionEnabled(boolean enabled) {
        interactionEnabled = enabled;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void notifyShow() {
        notifyEvent("show");
    }

    public void notifyDismiss() {
        notifyEvent("dismiss");
    }
}
