/*
 * Shows a coupon dialog for a reward ad, anchored at the center of the coupon list view. onBind
 * copies the ad template from the caller context, so showDialog must run after binding. showDialog
 * checks that coupons are enabled and listed for the ad, then posts the dialog onto the anchor
 * view's message queue. The presenter also listens to the dialog and reports its action click as
 * an ad click through the caller context.
 */
package com.kwad.components.ad.reward.coupon;

import android.view.View;
import android.view.ViewGroup;

import com.chi.lp.ByteStrings;
import com.kwad.components.ad.reward.presenter.RewardPresenterBase;
import com.kwad.sdk.R;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdInfoUtils;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.view.util.ViewUtils;

import strings.codec.runtime.decode.impl.StringDecoder;

public final class CouponPresenter extends RewardPresenterBase implements CouponDialogFragment.CouponActionListener {
    /**
     * Set to true only inside the posted task once the dialog has been shown; after that,
     * showDialog returns early.
     */
    private boolean couponShown = false;
    private AdTemplate mAdTemplate;

    /**
     * True only when the config enables coupons for this ad and product info exists with a
     * non-empty coupon list; null product info counts as unavailable.
     */
    private static boolean isCouponAvailable(AdInfo adInfo) {
        AdProductInfo adProductInfo = AdInfoUtils.getAdProductInfo(adInfo);
        if (!com.kwad.components.ad.reward.config.RewardConfig2.isCouponEnabled(adInfo) || adProductInfo == null || adProductInfo.isCouponListEmpty()) {
            return false;
        }
        return true;
    }

    @Override
    public final void onBind() {
        super.onBind();
        // showDialog reads this template, so it depends on onBind having run first.
        this.mAdTemplate = ((com.kwad.sdk.mvp.BaseCallerContext) callerContext).mAdTemplate;
    }

    @Override // com.kwad.components.ad.reward.coupon.CouponDialogFragment.CouponActionListener
    public final void onActionClick() {
        // Forwards the dialog's action button to the caller context as an ad click; the numeric
        // arguments are passed through unchanged.
        callerContext.handleAdClick(1, getContext(), 29, 1);
    }

    public final void showDialog() {
        Logger2.d(StringDecoder.decode(new byte[]{},
35), new StringBuilder(ByteStrings.decode(new byte[]{}, 111)).append(this.couponShown).toString());
        if (this.couponShown) {
            return;
        }
        AdInfo adInfo = AdInfoHelper.getAdInfo(this.mAdTemplate);
        // If the list container is absent, nothing is shown and couponShown stays false, so a
        // later call can try again.
        ViewGroup viewGroup = (ViewGroup) callerContext.mRootContainer.findViewById(R.id.ksad_reward_order_coupon_list);
        if (viewGroup == null) {
            return;
        }
        // Anchors on the first child when the list has one, otherwise on the container itself.
        View childAt = viewGroup.getChildCount() > 0 ? viewGroup.getChildAt(0) : viewGroup;
        final int[] viewCenter = ViewUtils.getViewCenter(childAt);
        if (isCouponAvailable(adInfo) && viewCenter != null) {
            // The dialog opens later, when the view's queue runs this task, using the center
            // captured here rather than a recomputed one.
            childAt.post(new Task() {
                @Override
                public final void doTask() {
                    Logger2.d(StringDecoder.decode(new byte[]{}, 29), new StringBuilder(ByteStrings.decode(new byte[]{}, 144)).append(viewCenter[0]).append(StringDecoder.decode(new byte[]{}, 168)).append(viewCenter[1]).toString());
                    CouponDialogFragment.show(CouponPresenter.this.getActivity(), CouponPresenter.this.mAdTemplate, CouponPresenter.this, viewCenter);
                    CouponPresenter.this.couponShown = true;
                }
            });
        }
    }
}
