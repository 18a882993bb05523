// Stand-in for the ad SDK's swing animation: the view turns by the given degrees and back.
package com.kwad.components.core.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.Interpolator;

public final class AnimatorFactory {
    public static Animator create(View target, Interpolator interpolator, long duration, float degrees) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, View.ROTATION, 0f, degrees, 0f);
        animator.setInterpolator(interpolator);
        animator.setDuration(duration);
        return animator;
    }
}
