/*
 * Checks that the app info presenter inflates the app card from a view stub for a download ad and
 * fills in the app name. A package-added broadcast for the ad's package must then mark the install
 * task complete, and unbinding must clear the task group from the screen context. The root holds
 * only the stub and is attached to an activity, so broadcasts and view lookups work. The looper is
 * idled after the broadcast so the receiver runs.
 */
package com.kwad.components.ad.reward.presenter.apkinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.kwad.components.ad.reward.RewardCallerContext;
import com.kwad.components.ad.reward.task2.RewardTaskGroup;
import com.kwad.components.core.download.helper.ApkDownloadHelper;
import com.kwad.sdk.R;
import com.kwad.sdk.core.response.base.JsonResponseItem;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.view.AdBaseFrameLayout;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ApkInfoPresenterTest {
    @Test
    public void aDownloadAdShowsItsAppCardAndTheAppsInstallCompletesTheInstallTask() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdBaseFrameLayout root = new AdBaseFrameLayout(activity);
        root.setId(R.id.ksad_root_container);
        // The stub carries the card layout, so the card view exists only after the presenter
        // inflates it.
        ViewStub stub = new ViewStub(activity, R.layout.ksad_reward_apk_info_card);
        stub.setId(R.id.ksad_reward_apk_info_stub);
        root.addView(stub);
        activity.setContentView(root);
        AdInfo adInfo = new AdInfo();
        adInfo.adBaseInfo = new AdInfo.AdBaseInfo();
        adInfo.adBaseInfo.adOperationType = 1;
        adInfo.adBaseInfo.appName = "Torch";
        // This package name must equal the one in the broadcast below for the install to be
        // matched.
        adInfo.adBaseInfo.appPackageName = "com.example.torch";
        adInfo.advertiserInfo = new AdInfo.AdvertiserInfo();
        AdTemplate template = new AdTemplate();
        template.adInfoList = new ArrayList<JsonResponseItem>(Collections.singletonList(adInfo));
        RewardCallerContext callerContext = new RewardCallerContext();
        callerContext.mAdTemplate = template;
        callerContext.mRootContainer = root;
        callerContext.mApkDownloadHelper = new ApkDownloadHelper(template);
        ApkInfoPresenter presenter = new ApkInfoPresenter();

        presenter.create(root);
        presenter.bind(callerContext);

        View card = root.findViewById(R.id.ksad_reward_apk_info_card_native_container);
        assertEquals(View.VISIBLE, card.getVisibility());
        assertEquals("Torch", ((TextView) card.findViewById(R.id.ksad_reward_apk_info_name)).getText().toString());
        // The test never sets the task group, so bind is expected to have created it.
        RewardTaskGroup tasks = callerContext.mRewardTaskGroup;
        assertFalse(tasks.isInstallCompleted());

        // The data URI uses the package: scheme with the ad's package name, the form Android uses
        // for package-added broadcasts.
        activity.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.torch")));
        ShadowLooper.idleMainLooper();
        assertTrue(tasks.isInstallCompleted());

        // After unbind the screen context must no longer hold the task group.
        presenter.unbind();
        assertEquals(null, callerContext.mRewardTaskGroup);
    }
}
