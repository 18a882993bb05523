// Stand-in for the bundled ad SDK's splash screen state shared by its presenters: the splash root view, its video
// player, its show/hide notices, how long it has shown, and its end (skipped or counted down), on which the splash
// view leaves the screen.
package com.kwad.components.ad.splashscreen;

import android.media.MediaPlayer;
import android.view.ViewGroup;

import com.kwad.sdk.core.page.PageLifecycleObservable;
import com.kwad.sdk.core.view.AdBaseFrameLayout;
import com.kwad.sdk.mvp.PresenterContext;
import com.kwad.sdk.utils.TimerHelper;

public class SplashScreenContext extends PresenterContext {
    public static final int END_SKIPPED = 1;
    public static final int END_COUNTED_DOWN = 2;

    public AdBaseFrameLayout mRootContainer;
    public MediaPlayer videoPlayer;
    public final PageLifecycleObservable pageLifecycleObservable = new PageLifecycleObservable();
    public TimerHelper mTimerHelper;
    /** Seconds of the countdown gone so far. */
    public int skipProgress;
    /** How the splash ended: 0 while it shows, END_SKIPPED or END_COUNTED_DOWN. */
    public int endReason;

    public void updateSkipProgress(int progress) {
        skipProgress = progress;
    }

    public void handleSkip() {
        endSplash(END_SKIPPED);
    }

    public void handleCountdownEnd() {
        endSplash(END_COUNTED_DOWN);
    }

    private void endSplash(int reason) {
        if (endReason != 0) {
            return;
        }
        endReason = reason;
        if (mRootContainer != null && mRootContainer.getParent() instanceof ViewGroup) {
            ((ViewGroup) mRootContainer.getParent()).removeView(mRootContainer);
        }
    }
}
