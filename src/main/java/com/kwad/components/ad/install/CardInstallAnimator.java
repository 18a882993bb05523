/*
 * Runs a repeating install-button animation on a card. The constructor looks up a start button, an
 * install button and their container in the given root view. start() builds one sequential
 * AnimatorSet, sized from the container's current width and height. When that set ends and the
 * cancelled flag is clear, the listener posts a Runnable that starts the same set again after 1600
 * ms. stop() and cancel() share that flag and the posted Runnable with the listener. start() must
 * run after layout, because a zero-sized container makes it return without doing anything.
 */
package com.kwad.components.ad.install;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.view.animation.PathInterpolatorCompat;

import com.chi.lp.StringDecoder;
import com.kwad.components.ad.widget.tailframe.appbar.SimpleAnimatorListener;
import com.kwad.sdk.R;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.utils.ThreadUtils;

import encoding.text.runtime.decoder.TextDecoder;

public final class CardInstallAnimator {

    private View rootView;
    private View installContainer;

    private Button installButton;
    private Button installStartButton;
    /**
     * Created once, on the first end, and reused so that stop() can pass removeCallbacks the exact
     * instance that was posted.
     */
    private Runnable endAction;
    /**
     * cancel() and stop() set this and start() clears it; the end listener reads it to decide
     * whether to schedule a replay.
     */
    private boolean cancelled = false;
    /**
     * Built lazily on the first successful start() from the container size at that moment; later
     * starts reuse it even if the container has been resized.
     */
    @Nullable
    private Animator installAnimator;

    public CardInstallAnimator(View view) {
        this.rootView = view;
        initView();
    }

    /**
     * Lookups go through rootView, so the card layout must already be inflated when the
     * constructor runs.
     */
    private void initView() {
        this.installButton = (Button) this.rootView.findViewById(R.id.ksad_reward_apk_info_install_action);
        this.installStartButton = (Button) this.rootView.findViewById(R.id.ksad_reward_apk_info_install_start);
        this.installContainer = this.rootView.findViewById(R.id.ksad_reward_apk_info_install_container);
    }

    public final void start() {
        Logger2.d(StringDecoder.decode(new byte[0], 107), StringDecoder.decode(new byte[0], 72));
        final int measuredHeight = this.installContainer.getHeight();
        int measuredWidth = this.installContainer.getWidth();
        // Returning here leaves the animator unbuilt and the flag unchanged, so the caller has to
        // call start() again once the container has a real size.
        if (measuredHeight == 0 || measuredWidth == 0) {
            return;
        }
        if (this.installAnimator == null) {
            this.installAnimator = createInstallAnimator(this.installStartButton, this.installButton, measuredWidth, measuredHeight, 1600L, 200L);
            this.installAnimator.addListener(new SimpleAnimatorListener() {
                @Override
                public final void onAnimationEnd(final Animator animator) {
                    // Because the flag is only checked here, cancel() lets the current pass finish
                    // and only suppresses the next replay.
                    if (CardInstallAnimator.this.cancelled) {
                        return;
                    }
                    if (CardInstallAnimator.this.endAction == null) {
                        CardInstallAnimator.this.endAction = new Runnable() {
                            @Override
                            public final void run() {
                                animator.start();
                            }
                        };
                    }
                    // Replays the whole sequence after a pause.
                    ThreadUtils.postDelayed(CardInstallAnimator.this.endAction, null, 1600L);
                }
            });
        }
        Logger2.d(TextDecoder.decode(new byte[0], 35), TextDecoder.decode(new byte[0], 229) + this.installAnimator.isStarted());
        // Skips start() while the set is running so a repeated call does not restart it midway.
        if (!this.installAnimator.isStarted()) {
            Logger2.d(StringDecoder.decode(new byte[0], 21), StringDecoder.decode(new byte[0], 28));
            this.installAnimator.start();
        }
        // Cleared after starting so that an earlier cancel() or stop() no longer blocks replays.
        this.cancelled = false;
    }

    public final void release() {
        stop();
    }

    public final void stop() {
        Animator animator = this.installAnimator;
        if (animator != null) {
            animator.cancel();
            this.installAnimator.removeAllListeners();
            this.cancelled = true;
        }
        // This removal must come after cancel(). Cancelling a running Animator notifies
        // onAnimationEnd, and because cancelled is still false at that moment, the listener posts
        // endAction; removing it here discards that replay.
        if (this.endAction != null) {
            ThreadUtils.removeCallbacks(this.endAction);
            this.endAction = null;
        }
    }

    /**
     * Only sets the flag: a running pass completes, and a replay that is already posted still
     * runs.
     */
    public final void cancel() {
        this.cancelled = true;
    }

    /**
     * Animates the view property named by the decoded string from 1 to 0 over j ms, using the
     * ease-out cubic curve (0, 0, 0.58, 1).
     */
    private static Animator createFadeOutAnimator(View view, long j) {
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[0], 67), new float[]{1.0f, 0.0f});
        ofFloat.setDuration(j);
        ofFloat.setInterpolator(PathInterpolatorCompat.create(0.0f, 0.0f, 0.58f, 1.0f));
        return ofFloat;
    }

    /**
     * i and i2 are the container width and height. One pass lasts 200 + 200 + 1600 + 200 + 200 =
     * 2400 ms, so with the 1600 ms pause before each replay a full cycle is 4000 ms.
     */
    private static Animator createInstallAnimator(final View view, final View view2, int i, int i2, long j, long j2) {
        Animator createFadeOutAnimator = createFadeOutAnimator(view, 200L);
        final float f = (float) i;
        final float f2 = (float) i2;
        Animator createResizeAnimator = createResizeAnimator(view2, f, f2, 200L);
        createResizeAnimator.addListener(new SimpleAnimatorListener() {
            @Override
            public final void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                // Makes the faded-out view opaque again but collapsed to zero size.
                view.setAlpha(1.0f);
                // If the view has no layout params, the reset is skipped and it keeps its previous
                // size.
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.width = 0;
                    layoutParams.height = 0;
                    view.setLayoutParams(layoutParams);
                }
            }
        });
        // Animating from 1 to 1 changes nothing visible; this step only holds view2 in place for
        // 1600 ms before it fades.
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(view2, StringDecoder.decode(new byte[0], 128), new float[]{1.0f, 1.0f});
        ofFloat.setDuration(1600L);
        Animator createSecondFadeOutAnimator = createFadeOutAnimator(view2, 200L);
        // view was collapsed to 0×0 by the listener above, so this step grows it from nothing back
        // to the container size.
        Animator createSecondResizeAnimator = createResizeAnimator(view, f, f2, 200L);
        AnimatorSet animatorSet = new AnimatorSet();
        // Fade out the first view, grow the second, hold it, fade it out, then grow the first back.
        animatorSet.playSequentially(new Animator[]{createFadeOutAnimator, createResizeAnimator, ofFloat, createSecondFadeOutAnimator, createSecondResizeAnimator});
        return animatorSet;
    }

    /**
     * Animates height from 0 to f2 and scales width by f / f2. For example, with a 300×60
     * container the ratio is 5, so at a value of 30 the view is 150×30 and its text is half the
     * full size.
     */
    private static Animator createResizeAnimator(final View view, float f, final float f2, long j) {
        final float f6 = f / f2;
        ValueAnimator ofFloat = ValueAnimator.ofFloat(new float[]{0.0f, f2});
        ofFloat.setDuration(j);
        ofFloat.setInterpolator(PathInterpolatorCompat.create(0.0f, 0.0f, 0.58f, 1.0f));
        // getDimension returns pixels, and this is the text size used at full height.
        final float dimension = view.getResources().getDimension(R.dimen.ksad_reward_apk_info_card_actionbar_text_size);
        ofFloat.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public final void onAnimationUpdate(ValueAnimator valueAnimator) {
                float animatedValue = (Float) valueAnimator.getAnimatedValue();
                // The animated value is the height; width and text size follow it proportionally.
                float width = f6 * animatedValue;
                // start() rejects a zero height, so this guard only prevents a division by zero in
                // the text-size ratio.
                if (f2 != 0.0f) {
                    float textSize = animatedValue / f2 * dimension;
                    // Unit 0 is TypedValue.COMPLEX_UNIT_PX, which matches the pixel value taken
                    // from getDimension.
                    if (view instanceof TextView) {
                        ((TextView) view).setTextSize(0, textSize);
                    }
                }
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                if (layoutParams != null) {
                    // The int casts truncate, so sizes step down to whole pixels during the
                    // animation.
                    layoutParams.height = (int) animatedValue;
                    layoutParams.width = (int) width;
                    view.setLayoutParams(layoutParams);
                }
            }
        });
        return ofFloat;
    }
}
