/*
 * Shows a call button on the reward ad detail screen once video playback passes a delay taken from
 * the ad template. Binding registers a progress listener on the shared video player, and each tick
 * checks the delay until the button is shown. Showing sets its text, wires clicks and posts an
 * event to the caller context. Unbinding removes the listener and hides the button.
 */
package com.kwad.components.ad.reward.presenter.platdetail.action;

import android.view.View;
import android.widget.TextView;

import com.chi.lp.StringDecoder;
import com.kwad.components.ad.reward.presenter.RewardPresenterBase;
import com.kwad.components.core.download.helper.ApkDownloadHelper;
import com.kwad.components.core.video.MediaPlayListener;
import com.kwad.sdk.R;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.utils.Task;

public final class CallButtonPresenter extends RewardPresenterBase implements View.OnClickListener {
    private ApkDownloadHelper mApkDownloadHelper;
    private TextView callButton;
    private long showDelayMs;
    private MediaPlayListener playProgressListener = new MediaPlayListener() {
        @Override // com.kwad.components.core.video.MediaPlayListener
        public final void onMediaPlayProgress(long j, long j2) {
            // Compares the second progress value, not the first, against the delay.
            CallButtonPresenter.this.checkShowDelay(j2);
        }
    };

    // Shows the call button once playback has reached the configured time.
    private void checkShowDelay(long j) {
        if (j >= this.showDelayMs) {
            showCallButton();
        }
    }

    private void initData() {
        this.mApkDownloadHelper = this.mCallerContext.mApkDownloadHelper;
        this.showDelayMs = AdTemplateHelper.getCallButtonShowTime(this.mAdTemplate);
        // The listener stays registered after the button appears, so later ticks keep arriving and
        // are ignored by the visibility check.
        this.mCallerContext.mVideoPlayer.addPlayListener(this.playProgressListener);
    }

    private void sendCallAction() {
        this.mCallerContext.notifyEvent(StringDecoder.decode(new byte[]{}, 9));
    }

    private void showCallButton() {
        // A value of 0 means VISIBLE, so repeated ticks neither reset the text nor post the event
        // again. Unbind sets GONE, which lets a later bind show it once more.
        if (this.callButton.getVisibility() == 0) {
            return;
        }
        this.callButton.setText(AdTemplateHelper.getCallButtonText(this.mAdTemplate));
        this.callButton.setVisibility(0);
        this.callButton.setOnClickListener(this);
        // The event is posted to the button's message queue, so it fires after this progress
        // callback returns.
        this.callButton.post(new Task() {
            @Override // com.kwad.sdk.utils.Task
            public final void doTask() {
                CallButtonPresenter.this.sendCallAction();
            }
        });
    }

    @Override
    public final void onBindCallerContext() {
        super.onBindCallerContext();
        initData();
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TextView textView = this.callButton;
        if (view == textView) {
            // Reports the click together with how long the video has played so far.
            this.mCallerContext.onAdClick(1, textView.getContext(), 40, 1, this.mCallerContext.mVideoPlayer.getPlayDuration());
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        TextView textView = (TextView) findViewById(R.id.ksad_detail_call_btn);
        this.callButton = textView;
        textView.setContentDescription(StringDecoder.decode(new byte[]{}, 94));
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        // Removing the listener stops ticks from touching the button after unbind.
        this.mCallerContext.mVideoPlayer.removePlayListener(this.playProgressListener);
        this.callButton.setVisibility(8);
    }
}
