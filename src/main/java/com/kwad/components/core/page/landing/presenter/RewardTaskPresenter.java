/*
 * Shows a per-second countdown on the landing page for a reward task and marks the task complete
 * when it runs out. onBind reads the threshold from the bound ad, publishes it to the
 * RewardTaskManager singleton and starts the countdown. onCreate must run first to find the views;
 * otherwise showTask does nothing. The remaining seconds are copied into the manager on each tick,
 * and onUnbind cancels any pending tick.
 */
package com.kwad.components.core.page.landing.presenter;

import android.view.View;
import android.widget.TextView;

import com.chi.lp.StringDecoder;
import com.kwad.components.core.rewardtask.RewardTaskManager;
import com.kwad.sdk.R;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdInfoUtils;
import com.kwad.sdk.utils.ThreadUtils;

import strings.guard.codec.runtime.impl.StringCodec;

public final class RewardTaskPresenter extends BaseLandingPresenter {
    private View taskLayout;
    private TextView taskTextView;
    private int remainingTaskSeconds;

    private Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            // While the manager reports paused, this rechecks every 500 ms without counting down.
            if (RewardTaskManager.getInstance().isPaused()) {
                ThreadUtils.runOnUiThreadDelay(this, 500L);
                return;
            }

            // With a threshold of 3, the ticks at 1 s, 2 s and 3 s show 3, 2 and 1 and store 2, 1
            // and 0. The tick at 4 s takes the completion branch and posts no further tick.
            if (remainingTaskSeconds > 0) {
                taskTextView.setText(String.format(StringCodec.decode(new byte[]{}, 142), remainingTaskSeconds));
                remainingTaskSeconds--;
                RewardTaskManager.getInstance().setRemainingSeconds(remainingTaskSeconds);
                ThreadUtils.runOnUiThreadDelay(this, 1000);
            } else {
                taskTextView.setText(StringDecoder.decode(new byte[]{}, 218));
                ThreadUtils.runOnUiThreadDelay(new Runnable() {
                    @Override
                    public void run() {
                        taskLayout.setVisibility(View.GONE);
                    }
                }, 500);
                RewardTaskManager.getInstance().setTaskCompleted(true);
            }
        }
    };

    private void showTask() {
        if (taskLayout != null && taskTextView != null) {
            taskTextView.setText(String.format(StringCodec.decode(new byte[]{}, 202), remainingTaskSeconds));
            taskLayout.setVisibility(View.VISIBLE);
            ThreadUtils.runOnUiThreadDelay(countdownRunnable, 1000L);
        }
    }

    @Override
    public void onBind() {
        super.onBind();
        remainingTaskSeconds = AdInfoUtils.getRewardTaskThresholdTime(AdInfoHelper.getAdInfo(mCallerContext.mAdTemplate));
        RewardTaskManager.getInstance().setRemainingSeconds(remainingTaskSeconds);
        showTask();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        taskLayout = findViewById(R.id.ksad_web_reward_task_layout);
        taskTextView = (TextView) findViewById(R.id.ksad_web_reward_task_text);
    }

    @Override
    public void onUnbind() {
        super.onUnbind();
        ThreadUtils.removeUiThreadRunnable(countdownRunnable);
    }
}
