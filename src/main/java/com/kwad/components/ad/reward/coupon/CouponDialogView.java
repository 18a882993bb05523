/*
 * Builds and animates the coupon card inside the dialog. It inflates the coupon layout, fills the
 * texts from the first coupon of the ad's product info, then plays a timed sequence. After
 * binding, a posted task plays a 300 ms enter animation on the card. When that ends, the task
 * reports ad action 169, animates the background image over the configured show duration and
 * schedules the exit animation after that same duration. The exit animation, which moves the card
 * toward the supplied position when one is given, ends by calling the listener's onDismiss. Clicks
 * on the action button go to the same listener's onActionClick.
 */
package com.kwad.components.ad.reward.coupon;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.animation.PathInterpolatorCompat;

import com.chi.lp.StringDecoder;
import com.kwad.components.ad.reward.config.RewardConfig2;
import com.kwad.components.ad.reward.liveend.BaseRewardView;
import com.kwad.components.ad.reward.liveend.PresenterParams;
import com.kwad.sdk.R;
import com.kwad.sdk.core.adlog.AdLog;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdInfoUtils;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.CouponInfo;
import com.kwad.sdk.context.ContextHelper;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.ThreadUtils;
import com.kwad.sdk.view.util.ViewUtils;

public final class CouponDialogView extends BaseRewardView implements View.OnClickListener {

    private final ViewGroup rootView;
    private View cardView;
    private ImageView bgView;

    private TextView titleView;
    private TextView contentView;
    private TextView descView;

    @Nullable
    private ActionListener listener;
    private int[] positions;
    private Button actionButton;

    public interface ActionListener {

        void onActionClick();

        void onDismiss();
    }

    /**
     * positions is kept as given and read only when the exit animation is built. bindViews calls
     * setOnClickListener on the action button without a null check, so the layout must contain
     * that id. The text views are null-checked later.
     */
    public CouponDialogView(Context context, @Nullable ViewGroup parent, @Nullable int[] positions) {
        this.positions = positions;
        rootView = (ViewGroup) ContextHelper.inflateView(context, R.layout.ksad_reward_coupon_dialog, parent, false);
        bindViews(rootView);
    }

    private void bindViews(ViewGroup rootView) {
        cardView = rootView.findViewById(R.id.ksad_coupon_dialog_card);
        bgView = rootView.findViewById(R.id.ksad_coupon_dialog_bg);
        titleView = rootView.findViewById(R.id.ksad_coupon_dialog_title);
        contentView = rootView.findViewById(R.id.ksad_coupon_dialog_content);
        descView = rootView.findViewById(R.id.ksad_coupon_dialog_desc);
        actionButton = rootView.findViewById(R.id.ksad_coupon_dialog_btn_action);
        actionButton.setOnClickListener(this);
    }

    public final void setListener(@Nullable ActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBind(PresenterParams presenterParams) {
        super.onBind(presenterParams);
        // fromTemplate returns null when there is no coupon. bindCoupon then leaves the layout's
        // texts unchanged, but the animations below still run.
        bindCoupon(CouponModel.fromTemplate(presenterParams.getAdTemplate()));
        // The duration is read once and drives both the background animation and the delay before
        // the exit. For example, with 3000 ms the exit starts 3 seconds after the enter animation
        // ends, when the background animation finishes.
        final long duration = RewardConfig2.getCouponShowDuration();
        // Posting queues the animation on the root view's message queue instead of starting it
        // during onBind.
        rootView.post(new Task() {
            @Override
            public void doTask() {
                final Animator enterAnimator = buildEnterAnimator(cardView);
                enterAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // Removing the listener inside its own callback keeps the report and the
                        // delayed exit from firing again if the animator were started once more.
                        enterAnimator.removeListener(this);
                        AdLog.reportAction(
                                presenterParams.getAdTemplate(),
                                169,
                                null
                        );
                        createAlphaAnimator(bgView, duration).start();
                        ThreadUtils.runDelayed(new Runnable() {
                            @Override
                            public void run() {
                                playExitAnimation();
                            }
                        }, null, duration);
                    }
                });
                enterAnimator.start();
            }
        });

    }

    private void playExitAnimation() {
        final Animator exitAnimator = buildExitAnimator(cardView);
        exitAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Same one-shot removal as in the enter animation, so onDismiss runs once per
                // exit.
                exitAnimator.removeListener(this);
                // With no listener set, the exit animation finishes and nothing closes the dialog.
                if (listener != null) {
                    listener.onDismiss();
                }
            }
        });
        exitAnimator.start();
    }

    private void bindCoupon(CouponModel couponModel) {
        if (couponModel == null) {
            return;
        }
        if (titleView != null) {
            titleView.setText(couponModel.getTitle());
        }
        if (contentView != null) {
            contentView.setText(couponModel.buildValueText(rootView.getContext()));
        }
        if (descView != null) {
            descView.setText(couponModel.getBaseText());
        }
        if (actionButton != null) {
            actionButton.setText(couponModel.getActionWords());
        }
    }

    @Override
    public ViewGroup getRootView() {
        return rootView;
    }

    @Override
    public void onClick(View v) {
        // bindViews attaches this listener only to the action button; the equality check still
        // keeps any other view from triggering the action.
        if (v.equals(actionButton)) {
            if (listener != null) {
                listener.onActionClick();
            }
        }
    }

    private Animator buildExitAnimator(View cardContainer) {
        // This cubic Bezier easing has control points (0.89, 0.02) and (0.72, 1). It starts slowly
        // and speeds up late, and it is shared by the two scale animators built next.
        final Interpolator interpolator = PathInterpolatorCompat.create(0.89f, 0.02f, 0.72f, 1f);
        final ObjectAnimator scaleXAnimator = ObjectAnimator
                .ofFloat(cardContainer, StringDecoder.decode(new byte[]{}, 53), 1f, 0f);
        final ObjectAnimator scaleYAnimator = ObjectAnimator
                .ofFloat(cardContainer, StringDecoder.decode(new byte[]{}, 132), 1f, 0f);
        scaleXAnimator.setInterpolator(interpolator);
        scaleYAnimator.setInterpolator(interpolator);
        // The translation animators stay null unless at least two positions exist and a card
        // center is returned. The null check further down then chooses the three-animator set.
        ObjectAnimator translationXAnimator = null;
        ObjectAnimator translationYAnimator = null;
        if (positions != null && positions.length >= 2) {
            final int[] cardCenter = ViewUtils.getViewCenter(cardContainer);
            if (cardCenter != null) {
                final Interpolator transInterpolator = PathInterpolatorCompat.create(0.33f, 0f, 0.83f, 1f);
                // Given a single value, ofFloat animates from the property's current value to the
                // offset between target and card center. For example, positions {100, 1600} and
                // center {540, 960} give -440 and 640.
                translationXAnimator = ObjectAnimator
                        .ofFloat(
                                cardContainer,
                                stringcrypt.runtime.support.codec.impl.StringDecoder.decode(new byte[]{}, 253),
                                positions[0] - cardCenter[0]
                        );
                translationYAnimator = ObjectAnimator
                        .ofFloat(
                                cardContainer,
                                stringcrypt.runtime.support.codec.impl.StringDecoder.decode(new byte[]{}, 118),
                                positions[1] - cardCenter[1]
                        );
                translationXAnimator.setInterpolator(transInterpolator);
                translationYAnimator.setInterpolator(transInterpolator);
            }
        }

        // The first animator runs from 1 to 1, so it only holds the value. Played in sequence
        // before the 1-to-0 animator, it delays the drop within the set.
        final ObjectAnimator holdAnimator =
                ObjectAnimator.ofFloat(cardContainer, StringDecoder.decode(new byte[]{}, 174), 1f, 1f);
        holdAnimator.setDuration(200L);
        final ObjectAnimator hideAnimator =
                ObjectAnimator.ofFloat(cardContainer, StringDecoder.decode(new byte[]{}, 214), 1f, 0f);
        hideAnimator.setDuration(200L);
        final AnimatorSet alphaAnimator = new AnimatorSet();
        alphaAnimator.playSequentially(holdAnimator, hideAnimator);

        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(500L);
        if (translationXAnimator != null) {
            animatorSet.playTogether(scaleXAnimator, scaleYAnimator, alphaAnimator, translationXAnimator, translationYAnimator);
        } else {
            animatorSet.playTogether(scaleXAnimator, scaleYAnimator, alphaAnimator);
        }
        return animatorSet;
    }

    /**
     * The method is static because it needs only the passed view. Its two animators run together
     * from 0 to 1 over 300 ms.
     */
    private static Animator buildEnterAnimator(View view) {
        final ObjectAnimator scaleXAnimator = ObjectAnimator
                .ofFloat(view, stringcrypt.runtime.support.codec.impl.StringDecoder.decode(new byte[]{}, 27), 0F, 1F);
        final ObjectAnimator scaleYAnimator = ObjectAnimator
                .ofFloat(view, StringDecoder.decode(new byte[]{}, 60), 0F, 1F);
        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(300L);
        animatorSet.playTogether(scaleXAnimator, scaleYAnimator);
        return animatorSet;
    }

    /**
     * Holds the text of one CouponInfo. Title, value and action words are copied as given, while
     * the base text is formatted with a decoded pattern.
     */
    public static final class CouponModel {
        private CharSequence title;
        private CharSequence baseText;
        private CharSequence valueText;
        private CharSequence actionWordsText;

        private CouponModel(@NonNull CouponInfo couponInfo) {
            title = couponInfo.displayTitle;
            valueText = couponInfo.displayValue;
            // TextUtils.isEmpty treats null as empty, so a missing displayBase gives an empty base
            // text instead of being formatted.
            if (!TextUtils.isEmpty(couponInfo.displayBase)) {
                baseText = String.format(stringcrypt.runtime.support.codec.impl.StringDecoder.decode(new byte[]{}, 21), couponInfo.displayBase);
            } else {
                baseText = "";
            }
            actionWordsText = couponInfo.displayActionWords;
        }

        @Nullable
        public static CouponModel fromTemplate(AdTemplate adTemplate) {
            CouponModel model = null;
            final AdProductInfo adProductInfo = AdInfoUtils.getAdProductInfo(AdInfoHelper.getAdInfo(adTemplate));
            // Only the first coupon is used; a null product info, a null list or an empty list all
            // yield null.
            if (adProductInfo != null && adProductInfo.couponList != null && adProductInfo.couponList.size() > 0) {
                model = fromCouponInfo(adProductInfo.couponList.get(0));
            }
            return model;
        }

        @Nullable
        private static CouponModel fromCouponInfo(CouponInfo couponInfo) {
            if (couponInfo == null) {
                return null;
            }
            return new CouponModel(couponInfo);
        }

        public CharSequence getTitle() {
            return title;
        }

        public CharSequence getBaseText() {
            return baseText;
        }

        public CharSequence getActionWords() {
            return actionWordsText;
        }

        public CharSequence buildValueText(Context context) {
            final int defaultSize = context.getResources().getDimensionPixelSize(R.dimen.ksad_coupon_dialog_value_prefix_text_size);
            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(defaultSize);
            // The decoded prefix goes in front of valueText, and the size span covers only the
            // first character of the combined text. Everything after that character keeps the
            // TextView's own size.
            SpannableString spannableString = new SpannableString(new StringBuilder(stringcrypt.runtime.support.codec.impl.StringDecoder.decode(new byte[]{}, 229)).append(valueText).toString());
            spannableString.setSpan(absoluteSizeSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            return spannableString;
        }
    }

    /**
     * The start value is read from getAlpha() when the animator is built, so a background already
     * at 0.6 animates from 0.6 to 0, not from 1.
     */
    private static Animator createAlphaAnimator(ImageView imageView, long duration) {
        final float alpha = imageView.getAlpha();
        final ObjectAnimator animator =
                ObjectAnimator.ofFloat(imageView, stringcrypt.runtime.support.codec.impl.StringDecoder.decode(new byte[]{}, 165), alpha, 0);
        animator.setDuration(duration);
        return animator;
    }
}
