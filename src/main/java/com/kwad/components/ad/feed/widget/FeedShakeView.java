/*
 * Plays a one-shot shake prompt over a background and an icon. They scale down into place, the
 * icon bounces three times, and then both fade out and are removed from layout. startShake cancels
 * any running sequence and builds a new one after a post, because building needs the views'
 * measured sizes. While the scale-in plays, both views become clickable and report clicks to the
 * listener given through setOnViewEventListener.
 */
package com.kwad.components.ad.feed.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.animation.PathInterpolatorCompat;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.R;
import com.kwad.sdk.layout.LayoutInflateHelper;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.view.util.ViewUtils;
import com.kwad.sdk.widget.ClickListener;
import com.kwad.sdk.widget.ViewClickBinder;

import strings.runtime.codec.decoder.alt.AltStringDecoder;

public final class FeedShakeView extends FrameLayout {

    private View shakeBackground;
    private ImageView shakeIcon;

    /**
     * Holds the sequence that startShake last started, so a new call can cancel it.
     */
    @Nullable
    private Animator currentAnimator;

    /**
     * Read only when a scale-in animation starts, so it must be set before then to be attached to
     * the views.
     */
    private ClickListener viewEventListener;

    public FeedShakeView(@NonNull Context context) {
        this(context, null);
    }

    private FeedShakeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, null, 0);
    }

    private FeedShakeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, 0);
        init(context);
    }

    /**
     * The container itself stays unclickable; its two children become clickable when their
     * scale-in starts.
     */
    private void init(Context context) {
        LayoutInflateHelper.inflate(context, R.layout.ksad_feed_shake, this);
        setClickable(false);
        shakeBackground = findViewById(R.id.ksad_feed_shake_bg);
        shakeIcon = (ImageView) findViewById(R.id.ksad_feed_shake_icon);
    }

    /**
     * Cancelling the old sequence without removing its listeners still delivers onAnimationEnd to
     * the listener passed with it. The listener must not be null, because the fallback path calls
     * it directly.
     */
    @MainThread
    public final void startShake(final AnimatorListenerAdapter listener) {
        if (currentAnimator != null) {
            currentAnimator.cancel();
            currentAnimator = null;
        }
        // Posting defers the build until the icon's message queue runs the task, when a layout
        // pass may have given the views their sizes.
        shakeIcon.post(new Task() {
            @Override
            public void doTask() {
                currentAnimator = getShakeAnimator();
                if (currentAnimator != null) {
                    currentAnimator.addListener(listener);
                    currentAnimator.start();
                } else {
                    // When no animator can be built, the caller still gets the end callback, with
                    // a null animator.
                    listener.onAnimationEnd(null);
                }
            }
        });
    }

    public final void setOnViewEventListener(ClickListener viewEventListener) {
        this.viewEventListener = viewEventListener;
    }

    /**
     * Returns null if either view is missing or has width plus height of 0. Otherwise it plays
     * scale-in, bounce and fade-out in that order.
     */
    private Animator getShakeAnimator() {
        if (shakeBackground == null || shakeIcon == null
                || shakeBackground.getWidth() + shakeBackground.getHeight() == 0
                || shakeIcon.getWidth() + shakeIcon.getHeight() == 0) {
            return null;
        }

        Animator showAnimator = createScaleInAnimator();
        Animator shakeAnimator = createBounceAnimator(shakeIcon, 100L, 16.0f);
        Animator hideAnimator = createFadeOutAnimator();

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playSequentially(showAnimator, shakeAnimator, hideAnimator);
        return animatorSet;
    }

    /**
     * Moves the icon's pivot to its bottom-right corner, then chains three factory animators built
     * with the same interpolator and arguments. The interpolator is a cubic Bezier with control
     * points (0.22, 0.59) and (0.36, 1).
     */
    private Animator createBounceAnimator(final View target, long duration, float distance) {
        if (target == null) {
            return null;
        }
        Interpolator interpolator = PathInterpolatorCompat.create(0.22f, 0.59f, 0.36f, 1f);
        shakeIcon.setPivotX(target.getWidth());
        shakeIcon.setPivotY(target.getHeight());
        Animator upAnimator =
                com.kwad.components.core.animation.AnimatorFactory.create(target, interpolator, 100L, 16.0f);
        Animator downAnimator =
                com.kwad.components.core.animation.AnimatorFactory.create(target, interpolator, 100L, 16.0f);
        Animator upAnimator1 =
                com.kwad.components.core.animation.AnimatorFactory.create(target, interpolator, 100L, 16.0f);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playSequentially(upAnimator, downAnimator, upAnimator1);
        return animatorSet;
    }

    /**
     * Scales the background down from 128 dp and the icon from about 71 dp, with both running
     * together over 500 ms.
     */
    private Animator createScaleInAnimator() {
        Animator bgShowAnimator = createScaleAnimator(shakeBackground, ViewUtils.dip2px(getContext(), 128f));

        Animator iconShowAnimator = createScaleAnimator(shakeIcon, ViewUtils.dip2px(getContext(), 71.11f));

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(500);
        animatorSet.playTogether(bgShowAnimator, iconShowAnimator);

        return animatorSet;
    }

    /**
     * Starts the target at a scale where its shorter side spans size pixels, then settles to 1
     * around its center. For example, a 64 px short side with size 128 starts at 2.0. The third
     * animator goes from 0 to 1 at the same time.
     */
    private Animator createScaleAnimator(final View target, int size) {
        if (target == null) {
            return null;
        }

        target.setPivotX(target.getWidth() / 2f);
        target.setPivotY(target.getHeight() / 2f);

        float scale = size / (float) Math.min(target.getHeight(), target.getWidth());
        ObjectAnimator firstScaleAnimator = ObjectAnimator.ofFloat(target, StringDecoder.decode(new byte[]{}, 62), scale, 1f);
        ObjectAnimator secondScaleAnimator = ObjectAnimator.ofFloat(target, StringDecoder.decode(new byte[]{}, 184), scale, 1f);
        ObjectAnimator revealAnimator =
                ObjectAnimator.ofFloat(target, AltStringDecoder.decode(new byte[]{}, 91), 0f, 1f);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(firstScaleAnimator, secondScaleAnimator, revealAnimator);
        animatorSet.setDuration(500);
        // Visibility, clickability and the click binding are set when the animation starts rather
        // than when it is built, so the view is shown and tappable as it appears.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                target.setVisibility(VISIBLE);
                target.setClickable(true);
                new ViewClickBinder(target, viewEventListener);
            }
        });
        return animatorSet;
    }

    /**
     * Hides both views together over 500 ms.
     */
    private Animator createFadeOutAnimator() {
        Animator bgScaleOutAnimator = createHideAnimator(shakeBackground);
        Animator iconScaleOutAnimator = createHideAnimator(shakeIcon);

        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(500);
        animatorSet.playTogether(bgScaleOutAnimator, iconScaleOutAnimator);

        return animatorSet;
    }

    /**
     * Animates one property from 1 to 0. At the end the target is set to GONE, so it stays hidden
     * until a later scale-in makes it visible again.
     */
    private Animator createHideAnimator(final View target) {
        if (target == null) {
            return null;
        }
        ObjectAnimator hidingAnimator = ObjectAnimator.ofFloat(target, StringDecoder.decode(new byte[]{}, 151), 1f, 0f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(hidingAnimator);
        animatorSet.setDuration(500);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                target.setVisibility(GONE);
            }
        });
        return animatorSet;
    }
}
