/*
 * Builds the presenter tree for a fullscreen ad page, choosing at construction one of four render
 * paths: live, TK image, fullscreen TK container, or the common native presenters. The three TK
 * paths register one shared render listener. When that listener reports certain render states, it
 * attaches the half card and adds the common presenters, and adding them removes the listener
 * again. A flag keeps the half-card presenter from being added twice across its three call sites.
 * Back presses go to the content, back-press and live card presenters in that order, while bind,
 * unbind, show and dismiss are forwarded to the shared caller context.
 */
package com.kwad.components.ad.fullscreen.presenter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.kwad.components.ad.fullscreen.FullscreenHost;
import com.kwad.components.ad.fullscreen.presenter.card.FullscreenTkPresenter;
import com.kwad.components.ad.fullscreen.tkcontainer.TkContainerPresenter;
import com.kwad.components.ad.fullscreen.presenter.tkcontainer.TkImagePresenter;
import com.kwad.components.ad.fullscreen.presenter.tkcontainer.TkLivePresenter;
import com.kwad.components.ad.reward.RewardCallerContext;
import com.kwad.components.ad.reward.RewardRenderResult;
import com.kwad.components.ad.reward.listener.Prioritized;
import com.kwad.components.ad.reward.page.BackPressHandleResult;
import com.kwad.components.ad.reward.presenter.RewardAppStorePresenter;
import com.kwad.components.ad.reward.presenter.RewardCloseButtonPresenter;
import com.kwad.components.ad.reward.presenter.RewardAdInfoPresenter;
import com.kwad.components.ad.reward.presenter.apkinfo.ApkInfoPresenter;
import com.kwad.components.ad.reward.presenter.RewardContentPresenter;
import com.kwad.components.ad.reward.presenter.RewardEndCardPresenter;
import com.kwad.components.ad.reward.presenter.RewardHalfCardPresenter;
import com.kwad.components.ad.reward.presenter.RewardLivePresenter;
import com.kwad.components.ad.reward.presenter.RewardRootPresenter;
import com.kwad.components.ad.reward.presenter.RewardPresenterBase;
import com.kwad.components.ad.reward.presenter.backpress.BackPressPresenter;
import com.kwad.components.ad.reward.presenter.coupon.RewardCouponPresenter;
import com.kwad.components.ad.reward.presenter.download.RewardDownloadPresenter;
import com.kwad.components.ad.reward.presenter.live.RewardLiveBottomPresenter;
import com.kwad.components.ad.reward.presenter.live.RewardLiveCardPresenter;
import com.kwad.components.ad.reward.presenter.live.RewardLiveTopPresenter;
import com.kwad.components.ad.reward.presenter.platdetail.PlatDetailCouponPresenter;
import com.kwad.components.ad.reward.presenter.platdetail.PlatDetailLayoutPresenter;
import com.kwad.components.ad.reward.presenter.platdetail.actionbar.ActionBarPresenter;
import com.kwad.components.ad.reward.presenter.tkcard.TkRewardCardBasePresenter;
import com.kwad.components.ad.reward.presenter.tkcard.TkRewardCardPresenter;
import com.kwad.components.ad.reward.presenter.tkcard.TkRewardCardAltPresenter;
import com.kwad.components.ad.reward.monitor.RewardMonitor;
import com.kwad.components.core.dialog.confirm.ConfirmDialog;
import com.kwad.components.core.confirm.DialogStateHolder;
import com.kwad.components.core.page.AdContext;
import com.kwad.components.core.webview.tachikoma.TKRenderFailReason;
import com.kwad.components.core.webview.tachikoma.manager.TkRenderManager;
import com.kwad.components.core.webview.tachikoma.listener.TkRenderListener;
import com.kwad.sdk.R;
import com.kwad.sdk.core.config.ConfigManager2;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdInfoUtils;
import com.kwad.sdk.core.response.adinfo.AdTemplateUtils;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.utils.OrientationUtils;

import strings.guard.codec.runtime.core.StringCipher;

/**
 * Acts as the root presenter; its priority is 0, and it is registered with the caller context on
 * bind and with the dialog state holder on the common path.
 */
public final class FullscreenPresenter extends RewardPresenterBase implements Prioritized, ConfirmDialog {
    private AdContext adContext;
    private FullscreenHost fullscreenHost;
    /**
     * Set by attachOnce so that the half-card presenter is added at most once, whichever caller
     * runs first.
     */
    private boolean attachedOnce = false;
    private ViewGroup rootView;
    /**
     * Set only when the ad supports portrait and the device is in portrait; otherwise back presses
     * skip this presenter.
     */
    @Nullable
    private BackPressPresenter backPressPresenter;
    /**
     * Assigned only when the common presenters are added, so before a TK fallback it is null and
     * onBackPressed skips it.
     */
    @Nullable
    private RewardContentPresenter contentPresenter;
    private TkRenderListener tkRenderListener;
    /**
     * Set only on the live path; it is the last presenter asked to handle a back press.
     */
    private TkRewardCardPresenter cardPresenter;
    /**
     * Set only on the TK image path and not consulted by onBackPressed.
     */
    private TkRewardCardBasePresenter sideCardPresenter;
    /**
     * Filled in onCreate and, if still null, on first use by getPlayLayout.
     */
    private FrameLayout playLayout;

    /**
     * callerContext must be set before initPresenters, because every path reads it or adds
     * presenters that share it.
     */
    public FullscreenPresenter(AdContext adContext, ViewGroup viewGroup, FullscreenHost fullscreenHost, RewardCallerContext rewardCallerContext) {
        this.adContext = adContext;
        this.fullscreenHost = fullscreenHost;
        rootView = viewGroup;
        callerContext = rewardCallerContext;
        initPresenters();
    }

    /**
     * Created lazily and kept, so the same instance that was added to TkRenderManager can later be
     * passed to removeRenderListener.
     */
    private TkRenderListener getTkRenderListener() {
        if (tkRenderListener == null) {
            tkRenderListener = new TkRenderListener() {
                @Override
                public final void onRenderStateChanged(String state) {
                    // These states switch the page over to the common presenters
                    if (StringCipher.decrypt(new byte[]{}, 61).equals(state) || StringCipher.decrypt(new byte[]{}, 0).equals(state)) {
                        // Adds the half card only if neither addPreparePresenters nor an earlier
                        // callback has already done so.
                        attachPresenter(FullscreenPresenter.this, FullscreenPresenter.this);
                        // Binds the TK render to the play layout; getPlayLayout looks the view up
                        // if onCreate has not run yet.
                        RewardCallerContext.bindTkRender(FullscreenPresenter.getContextOf(FullscreenPresenter.this),
                                FullscreenPresenter.getRewardCallerFrom(FullscreenPresenter.this),
                                FullscreenPresenter.getPlayLayoutOf(FullscreenPresenter.this));
                        // On this branch the render result keeps whatever value the TK path set,
                        // unlike the branch below, which resets it to DEFAULT.
                        reinitCommonPresenters(FullscreenPresenter.this);
                    } else if (StringCipher.decrypt(new byte[]{}, 41).equals(state)) {
                        attachPresenter(FullscreenPresenter.this, FullscreenPresenter.this);
                        // Records that the page now renders natively before the common presenters
                        // are added.
                        getRewardCallerFor(FullscreenPresenter.this).setRenderResult(RewardRenderResult.DEFAULT);
                        reinitCommonPresenters(FullscreenPresenter.this);
                    }
                }

                @Override
                public final void onRenderSuccess(String pvReportData, long beginTime, long endTime, long duration) {
                    // Only marks the caller context; the timing and report arguments are not used
                    // here.
                    getRewardCallerOf(FullscreenPresenter.this).tkRendered = true;
                }
            };
        }
        return tkRenderListener;
    }

    /**
     * Looks the view up once under rootView and caches it, returning null if the id is not in that
     * tree.
     */
    private FrameLayout getPlayLayout()
    {
        if ( playLayout == null)
            playLayout = (FrameLayout) rootView.findViewById(R.id.ksad_reward_play_layout);
        return playLayout;
    }

    /**
     * Because this presenter's priority is 0, the result is the other priority negated; for
     * example, a priority of 3 gives -3, so this presenter sorts first.
     */
    private int comparePriority(Prioritized prioritized) {
        return getPriority() - prioritized.getPriority();
    }

    /**
     * The flag is read on this instance, but the presenter is added to ownerPresenter; every call
     * in this class passes the same object for both.
     */
    private void attachOnce(FullscreenPresenter ownerPresenter) {
        if (attachedOnce)
            return;
        ownerPresenter.addPresenter(new RewardHalfCardPresenter(callerContext), true);
        attachedOnce = true;
    }

    /**
     * Reports a failure reason in two of the three rejecting cases; a plat-detail ad is rejected
     * without a report.
     */
    private static boolean canUseTkRender(RewardCallerContext callerContext) {
        if (!ConfigManager2.isTkEnabled()) {
            RewardMonitor.reportTkRenderFail(callerContext.mAdTemplate, TKRenderFailReason.SWITCH_CLOSE);
            return false;
        }
        else if (AdInfoUtils.isPlatDetailAd(AdInfoHelper.getAdInfo(callerContext.mAdTemplate)))
            return false;
        else
        {
            // The TK path is used only when a matrix template exists and its renderType is 1.
            AdMatrixInfo.BaseMatrixTemplate mtx = AdTemplateUtils.getTkMatrixTemplate(callerContext.mAdTemplate);
            if (mtx != null && mtx.renderType == 1)
                return true;
            else
            {
                // A missing template or any other renderType is reported as a TK file load error.
                RewardMonitor.reportTkRenderFail(callerContext.mAdTemplate, TKRenderFailReason.TK_FILE_LOAD_ERROR);
                return false;
            }
        }
    }

    /**
     * With no host, nothing is added and the render result is never set.
     */
    private void initPresenters() {
        if (fullscreenHost == null) return;
        // Runs first, so the back-press presenter and, when attach is not deferred, the half card
        // come before any path-specific presenters.
        addPreparePresenters();
        AdInfo adInfo = fullscreenHost.getAdInfo();
        // A live ad takes the live path even if it would also qualify for the TK image or
        // container path.
        boolean isFullscreenTK = AdInfoUtils.isLiveAd(adInfo);
        boolean isTKImage = AdTemplateUtils.isImageTkAd(adInfo);
        if (isFullscreenTK) {
            callerContext.setRenderResult(RewardRenderResult.LIVE_TK);
            TkRenderManager.getInstance().addRenderListener(getTkRenderListener());
            addLivePresenters();
        }
        else if (isTKImage)
        {
            TkRenderManager.getInstance().addRenderListener(getTkRenderListener());
            callerContext.setRenderResult(RewardRenderResult.TK_IMAGE);
            addImagePresenters();
        }
        else if (canUseTkRender(callerContext))
        {
            // Unlike the other two TK paths, this one adds its presenter before registering the
            // listener.
            callerContext.setRenderResult(RewardRenderResult.FULLSCREEN_TK);
            addFullscreenTkPresenters();
            TkRenderManager.getInstance().addRenderListener(getTkRenderListener());
        }
        else
        {
            // The listener is never created on this path, so addCommonPresenters and onUnbind pass
            // a null listener to removeRenderListener.
            callerContext.setRenderResult(RewardRenderResult.DEFAULT);
            addCommonPresenters();
        }
    }

    private void addLivePresenters() {
        // The live TK presenter is stored so that onBackPressed can offer it the back press last.
        cardPresenter = new TkLivePresenter();
        addPresenter(cardPresenter);
    }

    private void addCommonPresenters() {
        // Removing the listener here means any later render state cannot trigger this method again
        // and add the common presenters twice.
        TkRenderManager.getInstance().removeRenderListener(tkRenderListener);
        // Registration happens only on the common path, where this presenter acts as the confirm
        // dialog; onUnbind unregisters it.
        DialogStateHolder.getInstance().register(this);
        AdTemplate adTemplate = fullscreenHost.getAdTemplate();
        AdInfo adInfo = fullscreenHost.getAdInfo();
        // Landscape style needs both a landscape layout from the host and a non-portrait device;
        // in that case the action bar is left out.
        boolean isLandScapeStyle = (fullscreenHost.isLandscapeLayout() && !OrientationUtils.isOrientationPortrait());
        // When attach was deferred in addPreparePresenters, the half card is added here instead;
        // attachedOnce still prevents a second add.
        if (fullscreenHost.needsAttach) {
            attachOnce(this);
        }
        // The add order below fixes the order of the child presenters; the optional ones are added
        // only when their ad-type check passes.
        addPresenter(new RewardRootPresenter(), true);
        if (AdInfoUtils.isDetailCardAd(adInfo)) {
            addPresenter(new RewardEndCardPresenter(), true);
        }
        addPresenter(new ApkInfoPresenter(), true);
        addPresenter(new PlatDetailLayoutPresenter(), true);
        if (AdTemplateUtils.isDetailEnabled(adInfo)) {
            addPresenter(new TkRewardCardAltPresenter(), true);
        }
        if (!isLandScapeStyle) {
            addPresenter(new ActionBarPresenter(), true);
        }
        addPresenter(new RewardCouponPresenter(), true);
        if (AdTemplateUtils.isFullscreenTkTemplate(adTemplate)) {
            addPresenter(new FullscreenTkPresenter(), true);
        }
        if (AdInfoUtils.isPlatDetailAd(adInfo)) {
            addPresenter(new PlatDetailCouponPresenter(), true);
        }
        addPresenter(new RewardAdInfoPresenter(), true);
        if (AdInfoUtils.isLiveCardAd(adInfo)) {
            addPresenter(new RewardLiveCardPresenter(), true);
            addPresenter(new RewardLiveBottomPresenter(), true);
            addPresenter(new RewardLivePresenter(), true);
            addPresenter(new RewardLiveTopPresenter(), true);
        }
        // Keeps a reference so that back presses reach the content presenter first.
        addPresenter(contentPresenter = new RewardContentPresenter(adTemplate, false, false), true);
        addPresenter(new FullscreenPlayerPresenter(), true);
        addPresenter(new FullscreenCountdownPresenter(), true);
        addPresenter(new RewardDownloadPresenter(adTemplate, false), true);
        addPresenter(new RewardAppStorePresenter(adInfo, rootView), true);
        addPresenter(new RewardCloseButtonPresenter(), true);
    }

    private void addImagePresenters() {
        // Stored in its own field; this path leaves cardPresenter null.
        sideCardPresenter = new TkImagePresenter();
        addPresenter(sideCardPresenter);
    }

    private void addFullscreenTkPresenters() {
        addPresenter(new TkContainerPresenter(), true);
    }

    private void addPreparePresenters() {
        AdInfo adInfo = fullscreenHost.getAdInfo();
        // needsAttach decides where the half card goes: here, up front, or later in
        // addCommonPresenters.
        if (!fullscreenHost.needsAttach) {
            attachOnce(this);
        }
        // Both the ad's portrait support and the current device orientation must be portrait for
        // back presses to have this handler.
        if (AdTemplateUtils.isPortraitSupported(adInfo) && OrientationUtils.isOrientationPortrait()) {
            addPresenter(backPressPresenter = new BackPressPresenter(), true);
        }
    }

    @Override
    public final int getPriority() {
        // A fixed 0, which makes comparePriority return the other presenter's priority negated.
        return 0;
    }

    @Override
    public final void onBind() {
        super.onBind();
        // Paired with unregisterPresenter in onUnbind.
        callerContext.registerPresenter(this);
    }

    @Override
    public final void restoreInteraction() {
        // Re-enables interaction on the shared caller context.
        callerContext.setInteractionEnabled(true);
    }

    @Override
    public final int compareTo(Object that) {
        // A non-Prioritized argument throws ClassCastException.
        return comparePriority((Prioritized) that);
    }

    @Override
    public final void dismiss() {
        // Visibility is cleared before listeners are notified; show does the reverse and notifies
        // before setting it visible.
        callerContext.setVisible(false);
        callerContext.notifyDismiss();
    }

    /**
     * Returns true as soon as one presenter consumes the press; the content presenter is asked
     * first, then the back-press presenter, then the live card presenter.
     */
    public final boolean onBackPressed() {
        if (contentPresenter != null && contentPresenter.onBackPressed()) {
            return true;
        }
        if (backPressPresenter != null && backPressPresenter.handleBackPress() == BackPressHandleResult.HANDLED) {
            return true;
        }
        // Only a HANDLED result counts; a null card presenter gives false.
        return cardPresenter != null && cardPresenter.handleBackPress() == BackPressHandleResult.HANDLED;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Fills the field eagerly; getPlayLayout covers render callbacks that arrive before this
        // runs.
        playLayout = rootView.findViewById(R.id.ksad_reward_play_layout);
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        // Undoes the registrations from onBind, addCommonPresenters and initPresenters, whichever
        // of them happened.
        callerContext.unregisterPresenter(this);
        DialogStateHolder.getInstance().unregister(this);
        TkRenderManager.getInstance().removeRenderListener(tkRenderListener);
    }

    @Override
    public final void show() {
        // Listeners are notified before the visibility flag is set to true.
        callerContext.notifyShow();
        callerContext.setVisible(true);
    }

    /**
     * Static entry point used by the anonymous render listener; it delegates to attachOnce, which
     * is guarded by the owner's flag.
     */
    public static void attachPresenter(FullscreenPresenter ownerPresenter, FullscreenPresenter presenter) {
        ownerPresenter.attachOnce(presenter);
    }

    public static RewardCallerContext getRewardCallerOf(FullscreenPresenter window) {
        return window.callerContext;
    }

    public static Context getContextOf(FullscreenPresenter fullscreenPresenter) {
        return fullscreenPresenter.getContext();
    }

    public static RewardCallerContext getRewardCallerFrom(FullscreenPresenter window) {
        return window.callerContext;
    }

    public static FrameLayout getPlayLayoutOf(FullscreenPresenter window) {
        return window.getPlayLayout();
    }

    /**
     * Called from the render listener to switch the page to the native presenter set.
     */
    public static void reinitCommonPresenters(FullscreenPresenter window) {
        window.addCommonPresenters();
    }

    public static RewardCallerContext getRewardCallerFor(FullscreenPresenter window) {
        return window.callerContext;
    }
}
