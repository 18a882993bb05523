/*
 * Reveals the end-page close button, optionally after a delay. On click, it either closes a
 * running playable or ends the video flow. onBind records whether the ad info is marked finished.
 * onEndShow then runs showCloseRunnable at once when closeButtonDelay is zero, or posts it to the
 * UI thread after that delay. onUnbind hides the button and cancels any pending post. The button
 * stays hidden when the caller context asks to hide it on finish and the ad is finished.
 */
package com.kwad.components.ad.reward.presenter.end;

import android.view.View;

import com.chi.lp.StringDecoder;
import com.kwad.components.ad.reward.RewardPlayableManager;
import com.kwad.components.ad.reward.presenter.RewardPresenterBase;
import com.kwad.components.ad.reward.presenter.RewardPresenterHelper;
import com.kwad.components.core.playable.PlayableSource;
import com.kwad.sdk.R;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.adinfo.AdBaseInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.utils.ThreadUtils;

import guard.strings.codec.runtime.impl.TextDecoder;

public final class EndClosePresenter extends RewardPresenterBase implements View.OnClickListener, RewardEndCallback {
    private View closeButton;
    private boolean isAdFinished;

    /**
     * Kept as a field so the exact instance posted in onEndShow can be removed in onUnbind.
     */
    private final Runnable showCloseRunnable = new Runnable() {
        @Override
        public final void run() {
            // A delayed run can arrive after the activity is gone or finishing; in that case the
            // button is left alone.
            if (EndClosePresenter.this.getActivity() == null || EndClosePresenter.this.getActivity().isFinishing()) {
                return;
            }
            EndClosePresenter.this.showCloseButton();
        }
    };

    private void showCloseButton() {
        // Debug log of the two flags that decide whether the button is shown.
        Logger2.d(TextDecoder.decode(new byte[]{}, 104),
                new StringBuilder(TextDecoder.decode(new byte[]{}, 168))
                        .append(this.callerContext.hideCloseOnFinish)
                        .append(StringDecoder.decode(new byte[]{}, 215))
                        .append(this.isAdFinished)
                        .toString());
        // Both flags must be true to suppress the button; for example, hideCloseOnFinish true with
        // an unfinished ad still shows it.
        if (this.callerContext.hideCloseOnFinish && this.isAdFinished) {
            return;
        }
        this.closeButton.setVisibility(View.VISIBLE);
        // Starts fully transparent and fades to opaque over 500 ms.
        this.closeButton.setAlpha(0.0F);
        this.closeButton.animate().alpha(1.0F).setDuration(500).start();
    }

    public static void invokeShowCloseButton(EndClosePresenter presenter) {
        presenter.showCloseButton();
    }

    @Override
    public final void onBind() {
        super.onBind();
        // Read once per bind, so showCloseButton uses the finished state from bind time, even when
        // it runs later.
        this.isAdFinished = AdBaseInfoHelper.isAdFinished(AdInfoHelper.getAdInfo(this.callerContext.mAdTemplate));
    }

    @Override
    public final void onEndShow() {
        if (this.callerContext.endPageHandled) {
            return;
        }
        long delay = this.callerContext.closeButtonDelay;
        // A zero delay runs the same runnable synchronously, including its activity check, instead
        // of posting it.
        if (delay == 0) {
            this.showCloseRunnable.run();
            return;
        }
        ThreadUtils.runOnUiThreadDelay(this.showCloseRunnable, delay);
    }

    @Override
    public final void onClick(View view) {
        if (view == this.closeButton) {
            PlayableSource source = this.callerContext.getPlayableSource();
            // Only these four sources close just the playable. Any other source, or null, falls
            // through to handleVideoEnd; for example, ACTIONBAR_CLICK calls closePlayable and
            // returns.
            if (source != null && (source.equals(PlayableSource.PENDANT_CLICK_NOT_AUTO)
                    || source.equals(PlayableSource.PENDANT_CLICK_AUTO)
                    || source.equals(PlayableSource.PENDANT_AUTO)
                    || source.equals(PlayableSource.ACTIONBAR_CLICK))) {
                RewardPlayableManager.getInstance().closePlayable();
                return;
            }
            RewardPresenterHelper.handleVideoEnd(this.callerContext);
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        this.closeButton = findViewById(R.id.ksad_end_close_btn);
        // The listener is attached once at creation; visibility alone controls whether the button
        // can be tapped.
        this.closeButton.setOnClickListener(this);
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        this.closeButton.setVisibility(View.GONE);
        // Cancelling the pending reveal stops a delayed run from making the button visible again
        // after unbind.
        ThreadUtils.removeCallbacks(this.showCloseRunnable);
    }
}
