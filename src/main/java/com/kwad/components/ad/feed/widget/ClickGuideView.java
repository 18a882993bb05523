/*
 * Shows an animated tap hint: a hand image presses in and springs back while two circle images
 * swell and fade around it. startAnimation2 builds new animators and starts the press. The press
 * and return animators call each other from their end listeners, and count limits this to five
 * press-and-return cycles. cancelAnimations stops the loop and both circle animations.
 */
package com.kwad.components.ad.feed.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.R;
import com.kwad.sdk.layout.LayoutInflateHelper;
import com.kwad.sdk.view.util.ViewUtils;

import strings.runtime.codec.decoder.alt.AltStringDecoder;

public final class ClickGuideView extends FrameLayout {

    private ImageView insideCircle;
    private ImageView outsideCircle;
    private ImageView hand;

    private Animation outsideAnimation;
    private Animation insideAnimation;

    private Animator pressAnimator;
    private Animator returnAnimator;

    /**
     * Counts finished return animations; the return listener starts another press only while this
     * is below 5.
     */
    private int count = 0;

    public ClickGuideView(@NonNull Context context) {
        this(context, null);
    }

    /**
     * Passes null rather than attrs, so XML attributes never reach the parent constructor.
     */
    private ClickGuideView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, null, 0);
    }

    private ClickGuideView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, 0);
        initView(context);
    }

    /**
     * Inflates the guide layout into this frame and keeps the three images that the animators
     * move.
     */
    private void initView(Context context) {
        LayoutInflateHelper.inflate(context, R.layout.ksad_promote_ad_click, this);
        insideCircle = (ImageView) findViewById(R.id.ksad_inside_circle);
        outsideCircle = (ImageView) findViewById(R.id.ksad_outside_circle);
        hand = (ImageView) findViewById(R.id.ksad_hand);
    }

    /**
     * Builds new animators on every call, so listeners from an earlier call are not reused; count
     * keeps its value, so only the first call gets all five cycles.
     */
    public final void startAnimation2() {
        initAnimators();
        pressAnimator.start();
    }

    /**
     * Listeners are removed before cancel because Animator.cancel also delivers onAnimationEnd,
     * which would otherwise start the circles, the return or the next press. The null checks cover
     * a call made before startAnimation2 has built anything.
     */
    public final void cancelAnimations() {
        if (pressAnimator != null) {
            pressAnimator.removeAllListeners();
            pressAnimator.cancel();
        }
        if (returnAnimator != null) {
            returnAnimator.removeAllListeners();
            returnAnimator.cancel();
        }
        if (insideAnimation != null) {
            insideAnimation.cancel();
        }
        if (outsideAnimation != null) {
            outsideAnimation.cancel();
        }
    }

    /**
     * Each press end starts both circle expansions and the return together. Each return end adds
     * one to count. Starting from 0, the press runs at counts 0 to 4 and the loop stops once the
     * fifth return brings count to 5.
     */
    private void initAnimators() {
        pressAnimator = createPressAnimator(hand);
        returnAnimator = createReturnAnimator(hand);
        insideAnimation = createExpandAnimation(insideCircle, 0.45f, ViewUtils.dip2px(getContext(), 34f));
        outsideAnimation = createExpandAnimation(outsideCircle, 0.5f, ViewUtils.dip2px(getContext(), 50f));
        pressAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                insideCircle.startAnimation(insideAnimation);
                outsideCircle.startAnimation(outsideAnimation);
                returnAnimator.start();
            }
        });
        returnAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                count++;
                if (count < 5) {
                    pressAnimator.start();
                }
            }
        });
    }

    /**
     * Grows the target from its own center and fades it from alpha1 to 0 over 200 ms. The target
     * is visible only while this runs.
     */
    private Animation createExpandAnimation(final View target, float alpha1, int scaleDistance) {

        final float circleRadio = 10.0f;
        // The circle images are treated as 10 dp across, so the final scale is scaleDistance
        // divided by this. For example, 34 dp over 10 dp gives about 3.4 for the inner circle and
        // 50 dp gives about 5.0 for the outer one, allowing for pixel rounding.
        float end =
                ViewUtils.dip2px(getContext(), circleRadio);

        AlphaAnimation alphaAnimation = new AlphaAnimation(alpha1, 0f);
        ScaleAnimation scaleAnimation = new ScaleAnimation(
                1.0f, scaleDistance / end,
                1.0f,
                scaleDistance / end, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        // Passing true makes the child animations share the set's interpolator.
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(alphaAnimation);
        set.addAnimation(scaleAnimation);
        set.setDuration(200);
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                target.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                target.setVisibility(INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        return set;
    }

    /**
     * Moves the hand from rest with three property animators together over 250 ms: one to -10 and
     * two to minus 9.5 dp in pixels.
     */
    private Animator createPressAnimator(View target) {
        ObjectAnimator stepAnimator =
                ObjectAnimator.ofFloat(target, StringDecoder.decode(new byte[]{}, 153), 0f, -10f);
        ObjectAnimator firstOffsetAnimator =
                ObjectAnimator.ofFloat(target, StringDecoder.decode(new byte[]{}, 20), 0f, -ViewUtils.dip2px(getContext(), 9.5f));
        ObjectAnimator secondOffsetAnimator =
                ObjectAnimator.ofFloat(target, StringDecoder.decode(new byte[]{}, 109), 0f, -ViewUtils.dip2px(getContext(), 9.5f));

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(250);
        animatorSet.playTogether(stepAnimator, firstOffsetAnimator, secondOffsetAnimator);

        return animatorSet;
    }

    /**
     * Runs the press values in reverse, from the pressed values back to 0, over the same 250 ms.
     */
    private Animator createReturnAnimator(View target) {
        ObjectAnimator stepAnimator =
                ObjectAnimator.ofFloat(target, StringDecoder.decode(new byte[]{}, 41), -10f, 0f);
        ObjectAnimator firstOffsetAnimator =
                ObjectAnimator.ofFloat(target, StringDecoder.decode(new byte[]{}, 151), -ViewUtils.dip2px(getContext(), 9.5f), 0f);
        ObjectAnimator secondOffsetAnimator =
                ObjectAnimator.ofFloat(target, AltStringDecoder.decode(new byte[]{}, 119), -ViewUtils.dip2px(getContext(), 9.5f), 0f);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(250);
        animatorSet.playTogether(stepAnimator, firstOffsetAnimator, secondOffsetAnimator);

        return animatorSet;
    }
}
