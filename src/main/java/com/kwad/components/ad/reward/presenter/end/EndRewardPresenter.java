/*
 * Drives the end-page reward icon and the deep-task countdown text. onBind registers a
 * reward-verify listener with the shared BaseRewardPresenter and shows the icon layout, plus the
 * deep-task view for deep-task ads. onUnbind unregisters that listener and hides all three views.
 * In onEndShow, an ad that is neither a countdown-task nor an extra-task ad shows the clickable
 * icon once the reward is granted. A task ad instead updates the countdown text while the reward
 * is still pending. Icon clicks go through AdClickHandler, and a reported click is logged with
 * result code 41 before the ad listener is notified.
 */
package com.kwad.components.ad.reward.presenter.end;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.kwad.components.ad.reward.BaseRewardPresenter;
import com.kwad.components.ad.reward.RewardCallerContext;
import com.kwad.components.ad.reward.listener.RewardVerifyListener;
import com.kwad.components.ad.reward.presenter.RewardPresenterBase;
import com.kwad.components.ad.reward.titlebar.RewardClickReporter;
import com.kwad.components.core.click.dispatch.AdClickHandler;
import com.kwad.sdk.R;
import com.kwad.sdk.core.adlog.info.AdLogInfoBuilder;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdInfoUtils;

public final class EndRewardPresenter extends RewardPresenterBase implements View.OnClickListener, RewardEndCallback {
    /**
     * Indexed by position: 0 while the deep task is unfinished, 1 once it is finished, and 2 after
     * a reward-verify event for a deep-task ad.
     */
    private static final String[] countDownTexts = {
    };

    private ViewGroup deepTaskView;
    private TextView deepTaskCountDown;
    private ViewGroup rewardIconLayout;
    private ImageView rewardIcon;

    /**
     * Held as a field so the same instance added in bindRewardVerify is the one removed in
     * onUnbind.
     */
    private final RewardVerifyListener mRewardVerifyListener =
            new RewardVerifyListener() {
                @Override
                public final void onRewardVerify() {
                    // Verify events for ads without a deep task leave the countdown text
                    // untouched.
                    if (RewardCallerContext.isDeepTaskAd(EndRewardPresenter.this.callerContext.mAdTemplate)) {
                        EndRewardPresenter.this.updateCountDownText();
                    }
                }
            };

    private void updateCountDownText() {
        this.deepTaskCountDown.setText(countDownTexts[2]);
    }

    private void notifyAdClick() {
        AdLogInfoBuilder logInfo = new AdLogInfoBuilder()
                .setSdkInfo(this.callerContext.mRootContainer.getTouchCoords())
                .setResultCode(41);
        // Unlike the call-button report, both string arguments are null here; the report is sent
        // before the ad listener is notified.
        RewardClickReporter.reportAdClick(this.callerContext.mAdTemplate, null, null, logInfo, this.callerContext.mReportExtData);
        this.callerContext.adListener.notifyAdClicked();
    }

    private void bindRewardVerify() {
        // The listener sits on a shared instance, so the matching remove in onUnbind is needed for
        // each bind.
        BaseRewardPresenter.getInstance().addRewardVerifyListener(this.mRewardVerifyListener);
        // The layout is made visible at bind time, but it only gets a click listener later in
        // showRewardIcon.
        this.rewardIconLayout.setVisibility(View.VISIBLE);
        this.deepTaskView.setVisibility(RewardCallerContext.isDeepTaskAd(this.callerContext.mAdTemplate) ? View.VISIBLE : View.GONE);
    }

    private void showRewardIcon() {
        // Each view is touched only if the lookup in onCreate found it.
        if (this.rewardIcon != null) {
            this.rewardIcon.setVisibility(View.VISIBLE);
            this.rewardIcon.setOnClickListener(this);
        }
        if (this.rewardIconLayout != null) {
            this.rewardIconLayout.setOnClickListener(this);
            this.rewardIconLayout.setVisibility(View.VISIBLE);
        }
    }

    // Accessors used by the listeners.
    public static RewardCallerContext getCallerContext(EndRewardPresenter presenter) {
        return presenter.callerContext;
    }

    public static void doUpdateCountDownText(EndRewardPresenter presenter) {
        presenter.updateCountDownText();
    }

    public static void doNotifyAdClick(EndRewardPresenter presenter) {
        presenter.notifyAdClick();
    }

    @Override
    public final void onBind() {
        super.onBind();
        bindRewardVerify();
    }

    @Override
    public final void onEndShow() {
        if (this.callerContext.endPageHandled) {
            // When another handler took the end page, only the deep-task view is hidden, and only
            // for ads that carry a deep task.
            if (AdInfoUtils.hasDeepTask(AdInfoHelper.getAdInfo(this.callerContext.mAdTemplate))) {
                this.deepTaskView.setVisibility(View.GONE);
            }
            return;
        }
        // Worked cases: a plain ad that is not rewarded does nothing, and a rewarded one shows the
        // icon. A task ad that is already rewarded does nothing, while an unrewarded one shows
        // text 1 if deepTaskFinished, otherwise text 0.
        if (!RewardCallerContext.isCountDownTaskAd(this.callerContext.mAdTemplate)
                && !RewardCallerContext.isExtraTaskAd(this.callerContext.mAdTemplate)) {
            if (!this.callerContext.isRewarded()) {
                return;
            }
            showRewardIcon();
            return;
        }
        if (this.callerContext.isRewarded()) {
            return;
        }
        this.deepTaskCountDown.setText(this.callerContext.deepTaskFinished ? countDownTexts[1] : countDownTexts[0]);
    }

    @Override
    public final void onClick(View view) {
        if (view == this.rewardIcon || view == this.rewardIconLayout) {
            AdClickHandler.AdResultModel request = new AdClickHandler.AdResultModel(view.getContext())
                    .setAdTemplate(this.callerContext.mAdTemplate)
                    .setApkDownloadHelper(this.callerContext.mApkDownloadHelper)
                    .setAutoOpen(false)
                    .setClickScene(2)
                    .setAdClickListener(new AdClickHandler.AdClickListener() {
                        @Override
                        public final void onAdClicked() {
                            // Calls the private method through the enclosing instance, so the
                            // static accessor is not needed on this path.
                            notifyAdClick();
                        }
                    });
            AdClickHandler.handleClick(request);
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // The casts assume the layout declares these ids with matching view types.
        this.rewardIconLayout = (ViewGroup) findViewById(R.id.ksad_end_reward_icon_layout);
        this.rewardIcon = (ImageView) findViewById(R.id.ksad_end_reward_icon);
        this.deepTaskView = (ViewGroup) findViewById(R.id.ksad_detail_reward_deep_task_view_playend);
        this.deepTaskCountDown = (TextView) findViewById(R.id.ksad_reward_deep_task_count_down_playend);
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        // The listener is removed before the views are hidden, so a late verify event cannot
        // update text on an unbound presenter.
        BaseRewardPresenter.getInstance().removeRewardVerifyListener(this.mRewardVerifyListener);
        this.rewardIconLayout.setVisibility(View.GONE);
        this.rewardIcon.setVisibility(View.GONE);
        this.deepTaskView.setVisibility(View.GONE);
    }
}
