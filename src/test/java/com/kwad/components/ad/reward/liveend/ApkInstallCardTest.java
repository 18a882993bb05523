/*
 * Checks that the install card binds an app ad into hand-built views. It should show the name, a
 * score scaled down by ten, one tag view per matrix tag and the ad's action text. Clicking the
 * start button must report one click to the install listener. Every view the card looks up is
 * created with its resource id inside a plain LinearLayout instead of an inflated layout. The card
 * is bound to the template before the download helper is set.
 */
package com.kwad.components.ad.reward.liveend;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kwad.components.ad.widget.KsAppTagsView;
import com.kwad.components.core.download.helper.ApkDownloadHelper;
import com.kwad.sdk.R;
import com.kwad.sdk.core.response.adinfo.AdInfoUtils;
import com.kwad.sdk.core.response.base.JsonResponseItem;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.widget.KSRatingBar;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApkInstallCardTest {
    /**
     * Gives a view its id and adds it to the root, returning it with its own type so the test can
     * keep the views it asserts on.
     */
    private static <T extends View> T add(LinearLayout root, T view, int id) {
        view.setId(id);
        root.addView(view);
        return view;
    }

    @Test
    public void theCardShowsTheAppAndAClickOnItsButtonAsksToInstall() {
        Context context = RuntimeEnvironment.getApplication();
        LinearLayout root = new LinearLayout(context);
        add(root, new Button(context), R.id.ksad_reward_apk_info_install_action);
        Button start = add(root, new Button(context), R.id.ksad_reward_apk_info_install_start);
        add(root, new LinearLayout(context), R.id.ksad_reward_apk_info_install_container);
        add(root, new ImageView(context), R.id.ksad_reward_apk_info_icon);
        TextView name = add(root, new TextView(context), R.id.ksad_reward_apk_info_name);
        add(root, new TextView(context), R.id.ksad_reward_apk_info_desc);
        KSRatingBar score = add(root, new KSRatingBar(context), R.id.ksad_reward_apk_info_score);
        KsAppTagsView tags = add(root, new KsAppTagsView(context), R.id.ksad_reward_apk_info_tags);
        AdInfo adInfo = new AdInfo();
        adInfo.adBaseInfo = new AdInfo.AdBaseInfo();
        adInfo.adBaseInfo.appName = "Torch";
        // A score of 45 is expected to show as a rating of 4.5.
        adInfo.adBaseInfo.appScore = 45;
        adInfo.adBaseInfo.adActionDescription = "Install";
        adInfo.advertiserInfo = new AdInfo.AdvertiserInfo();
        // One matrix tag should produce exactly one child view in the tags view.
        AdMatrixInfo.MatrixTag tag = new AdMatrixInfo.MatrixTag();
        tag.type = "Tools";
        adInfo.adMatrixInfo = new AdMatrixInfo();
        adInfo.adMatrixInfo.tag = Collections.singletonList(tag);
        AdTemplate template = new AdTemplate();
        template.adInfoList = new ArrayList<JsonResponseItem>(Collections.singletonList(adInfo));
        int[] clicks = new int[1];
        ApkInstallCard card = new ApkInstallCard(root);
        // The listener adds its count argument, so a single click reported with a count of 1
        // leaves clicks at 1.
        card.setInstallClickListener((isAuto, count) -> clicks[0] += count);

        card.bindTemplate(template, false);
        card.setApkDownloadHelper(new ApkDownloadHelper(template));

        assertEquals("Torch", name.getText().toString());
        assertEquals(4.5f, score.getRating(), 0.01f);
        assertEquals(1, tags.getChildCount());
        // The button text is compared with the utility's own action description rather than a
        // literal, so the test follows whatever that utility derives from the ad.
        assertEquals(AdInfoUtils.getActionDescription(adInfo), start.getText().toString());
        // A click, with the download helper set above, should reach the install listener exactly
        // once.
        start.performClick();
        assertEquals(1, clicks[0]);
    }
}
