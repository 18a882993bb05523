/*
 * Shows a tips card on the live-end reward page and plays a short slide-in, pause, slide-back
 * animation on it. initView inflates the card from a view stub and caches its title view, and
 * bindData writes the ad's display name into that title. startAnimation runs the animation on the
 * card root and then reports completion through AnimationEndCallback. Tapping the card root
 * forwards an ad click to the shared RewardCallerContext.
 */
package com.kwad.components.ad.reward.liveend;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.TextView;

import androidx.core.view.animation.PathInterpolatorCompat;

import com.chi.lp.StringDecoder;
import com.kwad.components.ad.reward.RewardCallerContext;
import com.kwad.sdk.R;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdInfoUtils;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.utils.Task;

import protect.strings.util.codec.BytesDecoder;

public final class CardTipsPresenter extends BaseEndPage implements View.OnClickListener {

    private RewardCallerContext rewardPresenter;
    private TextView tipsTitle;

    public interface AnimationEndCallback {
        void onFinished();
    }

    public CardTipsPresenter(RewardCallerContext rewardPresenter) {
        this.rewardPresenter = rewardPresenter;
    }

    /**
     * Builds a 3.5 s sequence: a 500 ms move, a 2500 ms hold, then a 500 ms move back. It returns
     * null for a null view so the caller can skip animating.
     */
    private static Animator createTipsAnimator(View view) {
        if (view == null) {
            return null;
        }
        // The offset is a pixel size from a dimension resource. The enter step animates to its
        // negative and the exit step animates back to 0.
        final int moveDistance = view.getContext().getResources().getDimensionPixelSize(R.dimen.ksad_live_card_tips_animation_y);
        // This ease-out curve is set only on the two moving steps; the hold step keeps the default
        // interpolator.
        Interpolator interpolator = PathInterpolatorCompat.create(0, 0, 0.58f, 1f);
        AnimatorSet set = new AnimatorSet();
        final int MOVE_DURATION = 500;
        final int HOLD_DURATION = 2500;
        ObjectAnimator enterAnimator = ObjectAnimator.ofFloat(view, BytesDecoder.decode(new byte[]{}, 37), -moveDistance)
                .setDuration(MOVE_DURATION);
        enterAnimator.setInterpolator(interpolator);
        // The value goes from 1 to 1, so nothing visibly changes; this step only fills the time
        // between enter and exit.
        ObjectAnimator holdAnimator = ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[]{}, 152), 1, 1)
                .setDuration(HOLD_DURATION);
        ObjectAnimator exitAnimator = ObjectAnimator.ofFloat(view, BytesDecoder.decode(new byte[]{}, 123), 0)
                .setDuration(MOVE_DURATION);
        exitAnimator.setInterpolator(interpolator);
        set.playSequentially(enterAnimator, holdAnimator, exitAnimator);
        return set;
    }

    public void startAnimation(AnimationEndCallback callback, long delayTime) {
        // If the root view is still null, no animator is built and the callback runs at once
        // instead.
        Animator animator = createTipsAnimator(pageRootView);
        if (animator == null) {
            callback.onFinished();
            return;
        }
        // Both the cancel and end paths notify the callback. A cancelled Android animator also
        // calls onAnimationEnd, so onFinished runs on both paths.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                if (callback != null) {
                    callback.onFinished();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (callback != null) {
                    callback.onFinished();
                }
            }
        });
        // The start is always delayed by a fixed 500 ms, regardless of delayTime.
        pageRootView.postDelayed(new Task() {
            @Override
            public void doTask() {
                animator.start();
            }
        }, 500L);
    }

    public void initView(ViewGroup liveRoot) {
        super.inflateViewStub(liveRoot, R.id.ksad_card_tips_view, R.id.ksad_card_tips_root);
        // The title view is looked up only once, so a later initView keeps the cached view.
        if (tipsTitle == null) {
            tipsTitle = (TextView) pageRootView.findViewById(R.id.ksad_card_tips_title);
        }
        pageRootView.setOnClickListener(this);
    }

    @Override
    public ViewGroup getRootView() {
        return pageRootView;
    }

    @Override
    public void onClick(View v) {
        // Only taps on the card root itself forward an ad click to the reward context, using that
        // context's own mContext.
        if (v.equals(pageRootView)) {
            rewardPresenter.handleAdClick(1, rewardPresenter.mContext, 1, 1);
        }
    }

    @Override
    public void bindData(PresenterParams params) {
        super.bindData(params);
        AdTemplate adTemplate = params.getAdTemplate();
        if (adTemplate != null) {
            String title = AdInfoUtils.getDisplayName(AdInfoHelper.getAdInfo(adTemplate));
            // The title is left as is when the display name is null or initView has not run yet.
            if (title != null && tipsTitle != null) {
                tipsTitle.setText(title);
            }
        }
    }
}
