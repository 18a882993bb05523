/*
 * Runs an install-then-wait reward step for app-download ads, active only when the template needs
 * an install task. onBind creates a task group and shares it through the caller context. It then
 * builds an install card backed by an H5 presenter and, when the layout has a native area, a
 * second card backed by a web view presenter. A matching package-added event completes the install
 * task. Background and foreground transitions then time how long the user stays away, and a long
 * enough absence completes the play task and fires reward verification. onUnbind removes the
 * listeners that onBind registered.
 */
package com.kwad.components.ad.reward.presenter.apkinfo;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.Nullable;

import com.chi.lp.StringDecoder;
import com.kwad.components.ad.reward.BaseRewardPresenter;
import com.kwad.components.ad.reward.RewardCallerContext;
import com.kwad.components.ad.reward.config.RewardConfig2;
import com.kwad.components.ad.reward.listener.RewardVerifyListener;
import com.kwad.components.ad.reward.liveend.ApkInfoH5Presenter;
import com.kwad.components.ad.reward.liveend.ApkInfoWebViewPresenter;
import com.kwad.components.ad.reward.liveend.ApkInstallCard;
import com.kwad.components.ad.reward.liveend.H5EventListener;
import com.kwad.components.ad.reward.presenter.RewardPresenterBase;
import com.kwad.components.ad.reward.task.RewardTaskFactory;
import com.kwad.components.ad.reward.task2.RewardTaskGroup;
import com.kwad.sdk.R;
import com.kwad.sdk.app.AppStateListener;
import com.kwad.sdk.app.AppStateManager;
import com.kwad.sdk.core.lifecycle.AppStatusAdapter;
import com.kwad.sdk.core.lifecycle.AppStatusListener;
import com.kwad.sdk.core.lifecycle.AppStatusMonitor;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdInfoUtils;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.view.AdBaseFrameLayout;
import com.kwad.sdk.core.webview.KsAdWebView;
import com.kwad.sdk.core.webview.impl.event.TemplateEventListener;
import com.kwad.sdk.core.webview.impl.template.TemplateConfig2;
import com.kwad.sdk.utils.SupportUtils;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.ToastUtil;
import com.kwad.sdk.widget.ClickListener;
import com.kwad.sdk.widget.KSFrameLayout;
import com.kwad.sdk.widget.ViewClickBinder;

import guard.strings.codec.runtime.StringCipher;

/**
 * Every click path, whether card install button, full-screen click or container click, ends in
 * mCallerContext.handleAdClick with a type of 1 or 153.
 */
public final class ApkInfoPresenter extends RewardPresenterBase
        implements ApkInstallCard.InstallClickListener, AppStateListener, TemplateEventListener, ClickListener {

    private static float sRatio = 0.4548105F;

    /**
     * Seconds; onBind replaces the default with the configured value, and isVerifyTimeReached
     * multiplies it by 1000 to compare with milliseconds.
     */
    private int mRewardDelay = 15;
    /**
     * A negative value means no background moment has been recorded, and isVerifyTimeReached
     * returns false while it stays negative.
     */
    private long mBackgroundTime = -1;
    /**
     * Latched only by a successful reward toast, so the success message appears at most once while
     * the pending message can repeat on each return to the foreground.
     */
    private boolean mToastShown = false;

    /**
     * Created in onBind after the needInstallTask check, in the same path that registers the app
     * status listener which later reads it.
     */
    private RewardTaskGroup mTaskGroup;
    private AdInfo mAdInfo;
    private ApkInstallCard mCardInstall;
    @Nullable
    private ApkInstallCard mNativeInstallCard;
    private ViewGroup mCardContainer;
    @Nullable
    private ViewGroup mNativeAreaGroup;
    private ApkInfoH5Presenter mH5Presenter;
    @Nullable
    private ApkInfoWebViewPresenter mWebViewPresenter;

    /**
     * On verification, the main card restarts its animation only when needRefreshCardOnVerify
     * allows it; the native card restarts whenever it exists.
     */
    private final RewardVerifyListener mRewardVerifyListener = new RewardVerifyListener() {
        @Override
        public final void onRewardVerify() {
            if (mCardInstall != null
                    && RewardCallerContext.needRefreshCardOnVerify(mCallerContext.mAdTemplate)) {
                mCardInstall.resumeAnimHelper();
            }
            if (mNativeInstallCard != null) {
                mNativeInstallCard.resumeAnimHelper();
            }
        }
    };

    /**
     * Maps leaving the app to checkRewardVerify(false) and returning to checkRewardVerify(true).
     */
    private AppStatusListener mAppStatusListener = new AppStatusAdapter() {
        @Override
        public final void onBackToBackground() {
            super.onBackToBackground();
            checkRewardVerify(false);
        }

        @Override
        public final void onBackToForeground() {
            super.onBackToForeground();
            checkRewardVerify(true);
        }
    };

    /**
     * Re-checks install state first, so an install noticed here counts even without a package
     * event. Before the install completes, a return only shows the pending toast and leaving does
     * nothing. After it completes, leaving records the time and returning tests the elapsed time.
     * For example, with a 15 s delay, leaving at t and returning at t+20 s gives 20000 > 15000, so
     * the reward fires.
     */
    private void checkRewardVerify(boolean z) {
        RewardTaskGroup.checkAppInstalled(mTaskGroup, getContext(), mCallerContext.mAdTemplate);
        if (!mTaskGroup.isInstallCompleted()) {
            if (z) {
                showRewardToast(false);
                return;
            }
            return;
        }
        // The play task is completed and both the global reward presenter and the interaction
        // listener are notified only when the delay has elapsed; the toast reports either outcome.
        if (z) {
            boolean jC = isVerifyTimeReached();
            if (jC) {
                RewardTaskGroup taskGroup = mTaskGroup;
                if (taskGroup != null) {
                    taskGroup.completePlayTask();
                    BaseRewardPresenter.getInstance().notifyRewardVerify();
                    mCallerContext.mAdInteractionListener.onRewardVerify();
                }
            }
            showRewardToast(jC);
            return;
        }
        // Remember when the app went to the background
        mBackgroundTime = System.currentTimeMillis();
    }

    /**
     * z picks the success message over the pending one; the log records the latch state and the
     * requested outcome.
     */
    private void showRewardToast(boolean z) {
        Logger2.d(StringCipher.decode(new byte[]{}, 124),
                StringCipher.decode(new byte[]{}, 156) + mToastShown
                        + StringCipher.decode(new byte[]{}, 113) + z);
        if (mToastShown) {
            return;
        }
        String s = z
                ? StringCipher.decode(new byte[]{}, 155)
                : StringDecoder.decode(new byte[]{}, 130);
        ToastUtil.showToast(getContext(), s);
        if (z) {
            mToastShown = true;
        }
    }

    @Override
    public final void onFullScreenClick(View view) {
        // Full-screen clicks count only when the template enables apk info, and they report as
        // type 153.
        if (AdTemplateHelper.isApkInfoEnabled(mCallerContext.mAdTemplate)) {
            reportAction(false);
        }
    }

    @Override
    public final void onInstallClick(boolean z, int i) {
        // z true maps to click type 1 and false to 153, the same mapping reportAction uses.
        int type = z ? 1 : 153;
        mCallerContext.handleAdClick(1, getContext(), type, 1);
    }

    private void reportAction(boolean z) {
        int type = z ? 1 : 153;
        mCallerContext.handleAdClick(1, getContext(), type, 1);
    }

    private void initApkInfoCard(AdBaseFrameLayout adBaseFrameLayout) {
        getContext();
        // Without support, only a log line is written and no card, H5 presenter or click binding
        // is created.
        if (!SupportUtils.isSupported()) {
            Logger2.d(StringCipher.decode(new byte[]{}, 153),
                    StringDecoder.decode(new byte[]{}, 9));
        } else {
            ((ViewStub) findViewById(R.id.ksad_reward_apk_info_stub)).inflate();
            // The stub must be inflated first, because the container and card root exist only in
            // its inflated layout.
            mCardContainer = (ViewGroup) findViewById(R.id.ksad_reward_apk_info_card_native_container);
            mCardContainer.setClickable(true);
            // Clicks on the container reach onViewClick and report as type 1.
            new ViewClickBinder(mCardContainer, this);
            KSFrameLayout cardRoot = (KSFrameLayout) findViewById(R.id.ksad_reward_apk_info_card_root);
            cardRoot.setRadius(getContext().getResources().getDimension(R.dimen.ksad_reward_apk_info_card_step_icon_radius));
            float cardHeight =  getContext().getResources().getDimension(R.dimen.ksad_reward_apk_info_card_height);
            cardRoot.post(new Task(){
                @Override
                public final void doTask(){
                    cardRoot.getHeight();
                }
            });
            mCardContainer = (ViewGroup) findViewById(R.id.ksad_reward_apk_info_card_native_container);
            mCardInstall = new ApkInstallCard(mCardContainer);
            mCardInstall.setApkDownloadHelper(mCallerContext.mApkDownloadHelper);
            mCardInstall.setInstallClickListener(this);
            mCardInstall.bindTemplate(mCallerContext.mAdTemplate,false);
            (mH5Presenter = new ApkInfoH5Presenter((KsAdWebView) findViewById(R.id.ksad_reward_apk_info_card_h5),
                    mCardContainer, mCallerContext.mApkDownloadHelper, this))
                    .setEventListener(new H5EventListener() {
                // Mirrors each H5 button state change onto the native card's button text, so the
                // two stay in step.
                @Override
                public final void onH5ButtonChanged(String str, int i) {
                    int status = AdInfoHelper.getAdInfo(mCallerContext.mAdTemplate).status;
                    Logger2.d(StringDecoder.decode(new byte[]{}, 111),
                            StringCipher.decode(new byte[]{}, 129) + status);
                    mCardInstall.setButtonText(str, i);
                }
            });
            mH5Presenter.bind(mCallerContext.mAdTemplate, adBaseFrameLayout);
        }
    }

    // True once the app has stayed in the background longer than the reward delay
    private boolean isVerifyTimeReached() {
        Logger2.d(StringCipher.decode(new byte[]{}, 4),
                StringCipher.decode(new byte[]{}, 31) + mBackgroundTime);
        // No background moment recorded yet means the wait cannot have elapsed.
        if (mBackgroundTime < 0) {
            return false;
        }
        // The comparison is strict: with a 15 s delay, exactly 15000 ms does not qualify but 15001
        // ms does.
        return System.currentTimeMillis() - mBackgroundTime > mRewardDelay * 1000;
    }

    @Override
    public final void onBind() {
        super.onBind();
        Logger2.d(StringCipher.decode(new byte[]{}, 126), StringCipher.decode(new byte[]{}, 80));
        // Templates without an install task leave every field unset and register no listeners
        // here.
        if (!RewardCallerContext.needInstallTask(mCallerContext.mAdTemplate)) {
            return;
        }
        mAdInfo = AdInfoHelper.getAdInfo(mCallerContext.mAdTemplate);
        mRewardDelay = RewardConfig2.getRewardDelay();
        // The monitor is initialised before each use; onUnbind repeats the same init-then-remove
        // order.
        AppStatusMonitor.init();
        AppStatusMonitor.addListener(mAppStatusListener);
        BaseRewardPresenter.getInstance().addRewardVerifyListener(mRewardVerifyListener);
        mTaskGroup = RewardTaskFactory.create();
        // Sharing the group through the caller context lets onPackageAdded reach it; onUnbind
        // clears this reference again.
        mCallerContext.mRewardTaskGroup = mTaskGroup;
        // This initial check catches an app that was already installed before the page opened.
        RewardTaskGroup.checkAppInstalled(mTaskGroup, getContext(), mCallerContext.mAdTemplate);
        AdBaseFrameLayout rootLayout = (AdBaseFrameLayout) findViewById(R.id.ksad_root_container);
        mNativeAreaGroup = (ViewGroup) findViewById(R.id.ksad_activity_apk_info_area_native);

        // The native area is optional in the layout, so the native card and web view presenter
        // stay null when it is missing. The area starts hidden.
        if (mNativeAreaGroup != null) {
            mNativeAreaGroup.setVisibility(View.GONE);
            mNativeInstallCard = new ApkInstallCard(mNativeAreaGroup);
            mNativeInstallCard.setApkDownloadHelper(mCallerContext.mApkDownloadHelper);
            mNativeInstallCard.setInstallClickListener(this);
            mNativeInstallCard.bindTemplate(mCallerContext.mAdTemplate,false);
            ((KSFrameLayout) findViewById(R.id.ksad_right_area_webview_container)).setWidthBasedRatio(false);
            mWebViewPresenter = new ApkInfoWebViewPresenter((KsAdWebView) findViewById(R.id.ksad_right_area_webview),
                    mNativeAreaGroup, mCallerContext.mApkDownloadHelper, this);
            mWebViewPresenter.bind(mCallerContext.mAdTemplate,rootLayout);
        }
        // Registers for package install events, which arrive in onPackageAdded.
        AppStateManager.getInstance().addListener(this);
        initApkInfoCard(rootLayout);
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        Logger2.d(StringDecoder.decode(new byte[]{}, 210),
        StringCipher.decode(new byte[]{}, 189));
        AppStatusMonitor.init();
        AppStatusMonitor.removeListener(mAppStatusListener);
        BaseRewardPresenter.getInstance().removeRewardVerifyListener(mRewardVerifyListener);
        AppStateManager.getInstance().removeListener(this);
        // The H5 presenter is released and nulled, while the native card is only released.
        if (mH5Presenter != null) {
            mH5Presenter.release();
            mH5Presenter = null;
        }
        if (mNativeInstallCard != null) {
            mNativeInstallCard.release();
        }
        // With this cleared, a late onPackageAdded returns early instead of completing a task.
        mCallerContext.mRewardTaskGroup = null;
    }

    @Override
    public final void onViewClick(View view) {
        reportAction(true);
    }

    @Override
    public final void onPackageAdded(String str) {
        // Ignores packages other than the ad's own; TextUtils.equals also treats two nulls as
        // equal.
        if (!TextUtils.equals(AdInfoUtils.getAppPackageName(mAdInfo), str)) {
            return;
        }
        RewardCallerContext callerContext = mCallerContext;
        // Reads the group from the caller context, so the event is dropped after unbind or for
        // templates without an install task.
        if (callerContext.mRewardTaskGroup == null || !RewardCallerContext.needInstallTask(callerContext.mAdTemplate)) {
            return;
        }
        mCallerContext.mRewardTaskGroup.completeInstallTask();
        AppStatusMonitor.init();
        // If the install finishes while the user is away, the timer restarts at the install
        // moment. The delay then counts from completion rather than from when the app was left:
        // leaving at t, finishing the install at t+10 s and returning at t+20 s gives only 10 s
        // against a 15 s delay.
        if (!AppStatusMonitor.isAppOnForeground()) {
            mBackgroundTime = System.currentTimeMillis();
        }
    }

    @Override
    public final void onPackageRemoved(String str) {
    }

    @Override
    public final void onTemplateChanged(@Nullable TemplateConfig2 templateConfig2) {
    }
}
