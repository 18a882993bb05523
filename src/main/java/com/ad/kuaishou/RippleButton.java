/*
 * A compound view that draws a pill-shaped button with two expanding ring ripples behind it and
 * three small icons sliding across it, all on endless 2000 ms animations. Nothing is laid out
 * until onMeasure first sees an exact width and height; then layoutRipples sizes the children,
 * builds one AnimatorSet per moving view into the animators list and starts them all. Detaching
 * from the window cancels and empties that list. Colors come from setButtonColor and
 * setRipplesColor, and callers set the text through getButtonView.
 */
package com.ad.kuaishou;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chi.lp.StringDecoder;
import com.weltadex.widget.RoundCornerImageView;
import com.jcx.SharpMag.R;

import java.util.ArrayList;
import java.util.List;

import app.common.core.text.codec.TextDecoder;
import app.ui.core.util.display.DensityUtils;

public class RippleButton extends RelativeLayout {
    private TextView buttonView;
    /**
     * Holds every running set so onDetachedFromWindow can cancel them; filled only by
     * layoutRipples and its helpers.
     */
    private List<AnimatorSet> animators = new ArrayList<>();
    private ImageView pulseOne;
    private ImageView pulseTwo;
    private ImageView pulseThree;
    /**
     * Set once the first usable size is seen, so the layout and animators are built once and not
     * on every later measure pass.
     */
    private boolean sizeApplied;
    private int measuredWidth;
    private int measuredHeight;
    private RoundCornerImageView buttonCircle;
    private RoundCornerImageView rippleOne;
    private RoundCornerImageView rippleTwo;

    public RippleButton(Context context) {
        this(context, null);
    }

    public RippleButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RippleButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    /**
     * The order of addView sets drawing order: rings behind the solid circle, the text above that,
     * and the three icons on top.
     */
    private void initViews() {
        rippleOne = new RoundCornerImageView(getContext());
        rippleTwo = new RoundCornerImageView(getContext());
        buttonCircle = new RoundCornerImageView(getContext());
        buttonView = new TextView(getContext());

        pulseOne = new ImageView(getContext());
        pulseTwo = new ImageView(getContext());
        pulseThree = new ImageView(getContext());

        addView(rippleOne);
        addView(rippleTwo);
        addView(buttonCircle);
        addView(buttonView);

        addView(pulseOne);
        addView(pulseTwo);
        addView(pulseThree);

        buttonView.setBackgroundColor(Color.TRANSPARENT);
        buttonView.setId(R.id.dfb);
        buttonView.setGravity(Gravity.CENTER);
        buttonView.setTypeface(Typeface.DEFAULT_BOLD);
        buttonView.setTextColor(Color.WHITE);
        buttonView.setTextSize(DensityUtils.dpToPx(getContext(), 9));
    }

    /**
     * Builds a sliding and fading animation for one icon from zero out to maxDistance. Both
     * animators get 40 keyframes so each position frame pairs with one alpha frame.
     */
    private AnimatorSet createPulseAnimator(View icon, long startDelay, int maxDistance) {
        AnimatorSet pulseSet = new AnimatorSet();
        float maxDistanceF = maxDistance;
        float unit = maxDistanceF / 30f;
        float slideDistance = unit * 29;
        int slideFrames = 35;
        // 35 even frames plus 5 slower ones. With maxDistance 300: unit 10, the first 35 frames
        // step about 8.29 from 0 to about 281.7.
        float[] xValues = new float[slideFrames + 5];
        float stepValue = slideDistance / (float) slideFrames;
        // evenly spaced frames over the first 29/30 of the distance
        for (int i = 0; i < slideFrames; i++) {
            xValues[i] = i * stepValue;
        }
        // the remaining frames cover the last 1/30 of the distance
        float startPlaying = maxDistanceF - unit;
        // The last 5 frames each add unit/5, so for 300 they run 292, 294, 296, 298, 300: the
        // motion slows near the end.
        float stepPlaying = unit / ((float) xValues.length - (float) slideFrames);
        int idx = 1;
        for (int i = slideFrames; i < xValues.length; i++) {
            xValues[i] = startPlaying + idx * stepPlaying;
            idx++;
        }

        ObjectAnimator headAnim = ObjectAnimator.ofFloat(icon,
                StringDecoder.decode(new byte[]{}, 158),
                    xValues);

        // Sixteen frames fade in and hold at full opacity, then 24 frames step down by 1/24 to
        // zero, matching the 40 position frames.
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(icon,
                TextDecoder.decode(new byte[]{}, 132),
                    0.0f,
                    0.15f,
                    0.2f,
                    0.3f,
                    0.4f,
                    0.5f,
                    0.6f,
                    0.7f,
                    0.8f,
                    0.9f,
                    1f,
                    1f,
                    1f,
                    1f,
                    1f,
                    1f,

                    0.9583334f,
                    0.9166667f,
                    0.875f,
                    0.8333334f,
                    0.7916667f,
                    0.75f,
                    0.7083334f,
                    0.6666667f,
                    0.625f,
                    0.5833334f,
                    0.5416667f,
                    0.5f,
                    0.45833334f,
                    0.4166667f,
                    0.375f,
                    0.33333334f,
                    0.2916667f,
                    0.25f,
                    0.20833334f,
                    0.16666667f,
                    0.125f,
                    0.083333336f,
                    0.041666668f,
                    0.0f);

        headAnim.setRepeatCount(ValueAnimator.INFINITE);
        alphaAnim.setRepeatCount(ValueAnimator.INFINITE);

        // The set's duration is applied to both children, so each 40-frame cycle lasts 2000 ms and
        // repeats forever after the start delay.
        pulseSet.setDuration(2000);
        pulseSet.setStartDelay(startDelay);
        pulseSet.play(headAnim).with(alphaAnim);

        return pulseSet;
    }

    /**
     * The cast holds because addView gave each child RelativeLayout params. A radius of half the
     * height rounds the ends into a pill.
     */
    private void setCircleSize(RoundCornerImageView view, int width, int height) {
        LayoutParams params = (LayoutParams) view.getLayoutParams();
        params.width = width;
        params.height = height;
        params.addRule(CENTER_IN_PARENT);
        view.setLayoutParams(params);
        view.setRadius(height / 2);
    }

    /**
     * Grows a ring from the button's size until its height reaches two thirds of the gap to the
     * view's height, fading it out on the way.
     */
    private AnimatorSet createRingAnimator(RoundCornerImageView view, long startDelay, int targetWidth,
                                           int targetHeight) {
        AnimatorSet scaleSet = new AnimatorSet();
        int maxDis = measuredHeight - targetHeight;
        // Example: measuredHeight 300, targetHeight 200, targetWidth 600 give maxDis 100,
        // middlePoint 66, endHeightRatio 1.33 and endWidthRatio 1.11. Both axes grow by the same
        // pixel amount, not the same ratio.
        int middlePoint = 2 * maxDis / 3;

        float endWidthRatio = (middlePoint + targetWidth) * 1f / targetWidth;
        float endHeightRatio = (middlePoint + targetHeight) * 1f / targetHeight;
        // The middle keyframe sits two thirds of the way between 1 and the end ratio, at the same
        // point where alpha reaches 0.7.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view,
                TextDecoder.decode(new byte[]{}, 64),
                    1.0f,
                    +2 * (endWidthRatio - 1) / 3 + 1,
                    endWidthRatio);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view,
                TextDecoder.decode(new byte[]{}, 187),
                    1.0f,
                    2 * (endHeightRatio - 1) / 3 + 1,
                    endHeightRatio);
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(view,
                TextDecoder.decode(new byte[]{}, 253),
                    1.0f, 0.7f, 0.0f);
        scaleX.setRepeatCount(ValueAnimator.INFINITE);
        scaleY.setRepeatCount(ValueAnimator.INFINITE);
        alphaAnim.setRepeatCount(ValueAnimator.INFINITE);

        scaleSet.setDuration(2000);
        scaleSet.setStartDelay(startDelay);
        scaleSet.play(scaleX).with(scaleY).with(alphaAnim);
        return scaleSet;
    }

    /**
     * Must run only after measuredWidth and measuredHeight are known, since the ring and icon math
     * reads them.
     */
    private void layoutRipples(int targetWidth, int targetHeight) {
        setCircleSize(buttonCircle, targetWidth, targetHeight);
        setCircleSize(rippleOne, targetWidth, targetHeight);
        animators.add(createRingAnimator(rippleOne, 0, targetWidth, targetHeight));
        setCircleSize(rippleTwo, targetWidth, targetHeight);
        // The 1000 ms delay puts the second ring half a 2000 ms cycle behind the first, so one
        // ring is always growing.
        animators.add(createRingAnimator(rippleTwo, 1000, targetWidth, targetHeight));

        LayoutParams buttonLp = (LayoutParams) buttonView.getLayoutParams();
        buttonLp.height = targetHeight;
        buttonLp.width = targetWidth;
        buttonLp.addRule(CENTER_IN_PARENT);
        buttonView.setLayoutParams(buttonLp);

        pulseOne.setImageResource(R.drawable.tym);
        pulseTwo.setImageResource(R.drawable.tym);
        pulseThree.setImageResource(R.drawable.tym);

        placeAndAnimateIcon(pulseOne, 0, targetWidth, targetHeight);
        // Delays of 0, 400 and 800 ms spread the three icons out along the same track.
        placeAndAnimateIcon(pulseTwo, 400, targetWidth, targetHeight);
        placeAndAnimateIcon(pulseThree, 800, targetWidth, targetHeight);

        // The sets are started together only after every one is in the list.
        for (AnimatorSet animator : animators) {
            animator.start();
        }
    }

    private void placeAndAnimateIcon(ImageView icon, long startDelay, int targetWidth,
                                     int targetHeight) {
        // Places one icon at the right edge, vertically centered, and animates it across a
        // distance derived from the margins.
        int margin = DensityUtils.dpToPx(getContext(), 10);
        int iconSize = targetHeight / 5;
        LayoutParams iconLp = new LayoutParams(iconSize, iconSize);
        // Example: measuredWidth 900, targetWidth 720, targetHeight 200 give rightMargin (900 -
        // 360) / 2 - 50 = 220 and a 40 px icon.
        iconLp.rightMargin = (measuredWidth - targetWidth / 2) / 2 - targetHeight / 4;
        iconLp.addRule(ALIGN_PARENT_RIGHT);
        iconLp.addRule(CENTER_VERTICAL);
        icon.setLayoutParams(iconLp);

        // Continuing that example, the distance is 220 - 90 - margin, which is the icon's margin
        // minus the gap beside the button minus 10 dp.
        animators.add(
                createPulseAnimator(
                        icon,
                        startDelay,
                        iconLp.rightMargin - (measuredWidth - targetWidth) / 2 - margin));
    }

    public TextView getButtonView() {
        return buttonView;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling and clearing means the same sets are never restarted; the catch silently
        // drops any exception thrown while cancelling.
        try {
            for (AnimatorSet animator : animators) {
                animator.cancel();
            }
            animators.clear();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);

        // Only EXACTLY specs update the stored size. If neither dimension is ever exact, the
        // fields stay 0 and nothing is laid out.
        if (widthMode == MeasureSpec.EXACTLY) {
            measuredWidth = sizeWidth;
        }

        if (heightMode == MeasureSpec.EXACTLY) {
            measuredHeight = sizeHeight;
        }

        if (!sizeApplied && measuredWidth > 0 && measuredHeight > 0) {
            sizeApplied = true;

            // Example: 900 by 300 gives a height of 200 and a width of min(1000, 720) = 720. The
            // button is at most five times its height and at most four fifths of the view's width.
            int height = measuredHeight * 2 / 3;
            int width = Math.min(height * 5, measuredWidth * 4 / 5);
            layoutRipples(width, height);
        }
    }

    public void setButtonColor(int color) {
        ColorDrawable colorDrawable = new ColorDrawable(color);
        buttonCircle.setImageDrawable(colorDrawable);
    }

    public void setRipplesColor(int color) {
        ColorDrawable colorDrawable = new ColorDrawable(color);
        rippleOne.setImageDrawable(colorDrawable);
        rippleTwo.setImageDrawable(colorDrawable);
    }
}
