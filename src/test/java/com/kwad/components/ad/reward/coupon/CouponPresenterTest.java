/*
 * Verifies that a reward screen whose ad carries a coupon shows the coupon popup only once,
 * however many times it is asked. It also checks that the popup's action button converts the ad by
 * starting the SDK's download service. The root layout is built by hand and holds only the coupon
 * list view the presenter looks up. The main looper is idled after each step so posted work runs.
 */
package com.kwad.components.ad.reward.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.kwad.components.ad.reward.RewardCallerContext;
import com.kwad.sdk.R;
import com.kwad.sdk.api.proxy.app.DownloadService;
import com.kwad.sdk.core.response.base.JsonResponseItem;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.CouponInfo;
import com.kwad.sdk.core.view.AdBaseFrameLayout;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CouponPresenterTest {
    /**
     * Builds an ad template with operation type 1, a download URL and file path, and a product
     * holding one coupon with a display title and value for the popup to show.
     */
    private static AdTemplate downloadAdWithCoupon() {
        AdInfo adInfo = new AdInfo();
        adInfo.adBaseInfo = new AdInfo.AdBaseInfo();
        adInfo.adBaseInfo.adOperationType = 1;
        adInfo.adConversionInfo = new AdInfo.AdConversionInfo();
        adInfo.adConversionInfo.appDownloadUrl = "https://apps.example/app.apk";
        adInfo.downloadFilePath = "/tmp/app.apk";
        adInfo.adProductInfo = new AdProductInfo();
        CouponInfo coupon = new CouponInfo();
        coupon.displayTitle = "Coupon";
        coupon.displayValue = "5";
        adInfo.adProductInfo.couponList = new ArrayList<>(Collections.singletonList(coupon));
        AdTemplate template = new AdTemplate();
        template.adInfoList = new ArrayList<JsonResponseItem>(Collections.singletonList(adInfo));
        return template;
    }

    @Test
    public void aCouponAdShowsThePopupOnceAndItsActionConvertsTheAd() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdBaseFrameLayout root = new AdBaseFrameLayout(activity);
        LinearLayout couponList = new LinearLayout(activity);
        couponList.setId(R.id.ksad_reward_order_coupon_list);
        // Gives the coupon list a non-empty child sized 100 by 40.
        couponList.addView(new View(activity), 100, 40);
        root.addView(couponList);
        // Setting the root as content attaches it to a window, so a dialog can be shown from it.
        activity.setContentView(root);
        RewardCallerContext callerContext = new RewardCallerContext();
        callerContext.mAdTemplate = downloadAdWithCoupon();
        callerContext.mRootContainer = root;
        CouponPresenter presenter = new CouponPresenter();
        presenter.create(root);
        presenter.bind(callerContext);

        // The second call must not open another dialog; the assertion below counts exactly one
        // shown dialog.
        presenter.showDialog();
        ShadowLooper.idleMainLooper();
        presenter.showDialog();
        ShadowLooper.idleMainLooper();

        assertEquals(1, ShadowDialog.getShownDialogs().size());
        Dialog popup = ShadowDialog.getLatestDialog();
        assertNotNull(popup.findViewById(R.id.ksad_coupon_dialog_card));

        // With a download URL and file path on the ad, clicking the action is expected to start
        // the download service.
        popup.findViewById(R.id.ksad_coupon_dialog_btn_action).performClick();
        ShadowLooper.idleMainLooper();

        // The next service recorded as started on the application is checked by class name against
        // the SDK's download service.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertNotNull(started);
        assertEquals(DownloadService.class.getName(), started.getComponent().getClassName());
    }
}
