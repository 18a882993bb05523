// Stand-in for the bundled ad SDK's splash skip button: it shows the seconds left, counts down once a second
// while the splash shows, tells its listener each second gone and the countdown's end, and a click on it skips.
package com.kwad.components.ad.splashscreen.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.kwad.components.ad.splashscreen.local.SplashSkipViewModel;
import com.kwad.sdk.core.response.model.AdInfo;

public class SkipView extends TextView implements SkipViewBase {
    public interface SkipViewListener {
        void onSkipProgress(int progress);

        void onSkipClick();

        void onCountdownEnd();
    }

    private int totalSeconds;
    private int elapsedSeconds;
    private boolean running;
    private SkipViewListener listener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            elapsedSeconds++;
            showSecondsLeft();
            if (listener != null) {
                listener.onSkipProgress(elapsedSeconds);
            }
            if (elapsedSeconds >= totalSeconds) {
                running = false;
                if (listener != null) {
                    listener.onCountdownEnd();
                }
                return;
            }
            postDelayed(this, 1000);
        }
    };

    public SkipView(Context context) {
        super(context);
    }

    public SkipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void showSecondsLeft() {
        setText(String.valueOf(Math.max(0, totalSeconds - elapsedSeconds)));
    }

    @Override
    public void bind(SplashSkipViewModel model, AdInfo adInfo) {
        totalSeconds = model.skipSecond;
        elapsedSeconds = 0;
        showSecondsLeft();
    }

    @Override
    public void setOnViewListener(SkipViewListener listener) {
        this.listener = listener;
        setOnClickListener(v -> {
            if (this.listener != null) {
                this.listener.onSkipClick();
            }
        });
    }

    @Override
    public int measureWidth(int extra) {
        return (int) getPaint().measureText(getText().toString()) + getPaddingLeft() + getPaddingRight() + extra;
    }

    @Override
    public void onShow(AdInfo adInfo) {
        if (running || elapsedSeconds >= totalSeconds) {
            return;
        }
        running = true;
        postDelayed(tick, 1000);
    }

    @Override
    public void onHide(AdInfo adInfo) {
        running = false;
        removeCallbacks(tick);
    }

    @Override
    public void release() {
        onHide(null);
        listener = null;
    }
}
