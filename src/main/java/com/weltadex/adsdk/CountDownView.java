/*
 * Passes the base circle countdown's start and finish callbacks to a listener that also gets a
 * tick about once a second on the main thread while the countdown runs. setCountDownTimerListener
 * stores the listener and installs an adapter on the base view. The adapter's onStart begins a
 * self-reposting runnable guarded by the ticking flag; its onFinish2 clears the flag, removes the
 * runnable and reports finish. Ticks begin only when the base view calls onStart.
 */
package com.weltadex.adsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import com.galritix.countdown.CircleCountDownView;

/**
 * The ad end-button countdown: the app's CircleCountDownView with the listener the ad
 * controllers use (a tick each second, then finish). Missing from the first commit.
 */
public class CountDownView extends CircleCountDownView {

    public interface CountDownListener {
        void onFinish();

        void onTick();
    }

    private CountDownListener countDownListener;
    private boolean ticking;
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Each run reports one tick and reposts itself after 1000 ms; the first tick arrives at once
     * on start.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (ticking && countDownListener != null) {
                countDownListener.onTick();
                handler.postDelayed(this, 1000);
            }
        }
    };

    public CountDownView(Context context) {
        super(context);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCountDownTimerListener(CountDownListener listener) {
        countDownListener = listener;
        super.setCountDownTimerListener(new CircleCountDownView.CountDownListener() {
            @Override
            public void onStart() {
                ticking = true;
                // Removing the runnable first keeps a repeated onStart from running two tick
                // chains.
                handler.removeCallbacks(tick);
                handler.post(tick);
            }

            @Override
            public void onFinish2() {
                ticking = false;
                handler.removeCallbacks(tick);
                if (countDownListener != null) {
                    countDownListener.onFinish();
                }
            }
        });
    }

    public void start() {
        start(0);
    }
}
