/*
 * Wraps CircleCountDownView so that callers pass a one-method listener: only the finish callback
 * is forwarded to it, and startCountDown starts the countdown with start(0).
 */
package com.obnelia.common;

import android.content.Context;
import android.util.AttributeSet;

import com.galritix.countdown.CircleCountDownView;

/**
 * The splash skip countdown: the app's CircleCountDownView with the listener the GDT
 * splash uses. Missing from the first commit.
 */
public class CircleProgressView extends CircleCountDownView {

    public interface ProgressListener {
        void onCountdownFinished();
    }

    public CircleProgressView(Context context) {
        super(context);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCountDownTimerListener(final ProgressListener listener) {
        // The start callback is left empty; onFinish2 relays the end of the countdown to the given
        // listener, so that listener must not be null.
        super.setCountDownTimerListener(new CircleCountDownView.CountDownListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish2() {
                listener.onCountdownFinished();
            }
        });
    }

    public void startCountDown() {
        start(0);
    }
}
