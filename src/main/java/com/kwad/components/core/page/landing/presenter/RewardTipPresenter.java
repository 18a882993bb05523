/*
 * Shows a minutes-and-seconds countdown tip on a landing page and asks RewardComponent for reward
 * verification when it reaches zero. onCreate finds the views. onBind registers an activity
 * lifecycle listener, reads the duration from ConfigManager2 and shows the tip; onUnbind
 * unregisters the listener and cancels the pending tick. The listener and the countdown share the
 * isPaused flag, so the countdown stops while the activity is paused. If the template already
 * records a reward verification, the tip shows a fixed message and no countdown starts.
 */
package com.kwad.components.core.page.landing.presenter;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chi.lp.StringDecoder;
import com.kwad.components.ad.reward.RewardComponent;
import com.kwad.sdk.R;
import com.kwad.sdk.components.ComponentManager;
import com.kwad.sdk.core.config.ConfigManager2;
import com.kwad.sdk.core.lifecycle.ActivityLifecycleAdapter;
import com.kwad.sdk.core.lifecycle.ActivityLifecycleListener;
import com.kwad.sdk.core.lifecycle.ActivityLifecycleManager;
import com.kwad.sdk.utils.ThreadUtils;

import strings.guard.codec.runtime.impl.StringCodec;

public final class RewardTipPresenter extends BaseLandingPresenter {
    private TextView descView;
    private TextView secondView;
    private TextView colonView;
    private TextView minuteView;
    private int remainSeconds;
    private LinearLayout tipLayout;
    private boolean isPaused = false;

    private boolean mRewardVerifyCalled = false;

    // Ticks once per second and waits while the activity is paused.
    private Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            // Paused ticks recheck every 500 ms and leave remainSeconds untouched.
            if (isPaused) {
                ThreadUtils.runOnUiThreadDelay(this, 500L);
                return;
            }
            // At zero the time views are hidden with GONE and no further tick is posted.
            if (remainSeconds <= 0) {
                descView.setText(StringCodec.decode(new byte[]{}, 114));
                minuteView.setVisibility(8);
                colonView.setVisibility(8);
                secondView.setVisibility(8);
                RewardComponent rewardComponent = ComponentManager.getComponent(RewardComponent.class);
                if (rewardComponent != null && !mRewardVerifyCalled) {
                    rewardComponent.notifyRewardVerify();
                }
            } else {
                refreshTimeViews();
                ThreadUtils.runOnUiThreadDelay(this, 1000L);
            }
            // The decrement comes after the display, so the first tick repeats the value shown by
            // showRewardTip. With 65 seconds, the display at 0 s and 1 s uses 65, and at 2 s it
            // uses 64.
            remainSeconds--;
        }
    };

    private void showRewardTip() {
        tipLayout.setVisibility(View.VISIBLE);
        if (mCallerContext.mAdTemplate.mRewardVerifyCalled) {
            descView.setText(StringDecoder.decode(new byte[]{}, 119));
            minuteView.setVisibility(8);
            colonView.setVisibility(8);
            secondView.setVisibility(8);
        } else {
            refreshTimeViews();
            ThreadUtils.runOnUiThreadDelay(countdownRunnable, 1000L);
        }
    }

    private void refreshTimeViews() {
        minuteView.setText(formatMinutes());
        secondView.setText(formatSeconds());
    }

    private String formatMinutes() {
        // For 65 seconds this gives 1 minute, which is under 10 and so gets the decoded prefix.
        int minutes = remainSeconds / 60;
        return minutes >= 10
                ? minutes + ""
                : StringCodec.decode(new byte[]{}, 82) + minutes;
    }

    private String formatSeconds() {
        // For 65 seconds this gives 5, which is also prefixed; 70 gives 10, which is printed as
        // is.
        int seconds = remainSeconds % 60;
        return seconds >= 10
                ? seconds + ""
                : StringDecoder.decode(new byte[]{}, 33) + seconds;
    }

    /**
     * This only flips isPaused; the countdown runnable polls the flag rather than being cancelled
     * and reposted.
     */
    private final ActivityLifecycleListener activityListener = new ActivityLifecycleAdapter() {
        @Override
        public void onActivityResumed(Activity activity) {
            super.onActivityResumed(activity);
            isPaused = false;
        }

        @Override
        public void onActivityPaused(Activity activity) {
            super.onActivityPaused(activity);
            isPaused = true;
        }
    };

    @Override
    public void onBind() {
        super.onBind();
        ActivityLifecycleManager.getInstance().registerListener(activityListener);
        remainSeconds = ConfigManager2.getLandingPageRewardSeconds();
        showRewardTip();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        tipLayout = (LinearLayout) findViewById(R.id.ksad_reward_land_page_open_tip);
        descView = (TextView) findViewById(R.id.ksad_reward_land_page_open_desc);
        minuteView = (TextView) findViewById(R.id.ksad_reward_land_page_open_minute);
        colonView = (TextView) findViewById(R.id.ksad_reward_land_page_open_colon);
        secondView = (TextView) findViewById(R.id.ksad_reward_land_page_open_second);
    }

    @Override
    public void onUnbind() {
        super.onUnbind();
        ActivityLifecycleManager.getInstance().unregisterListener(activityListener);
        ThreadUtils.removeUiThreadRunnable(countdownRunnable);
    }
}
