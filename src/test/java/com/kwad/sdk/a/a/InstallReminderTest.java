/*
 * Shows the install reminder dialog through a_2's static entry point for an ad whose base info
 * names the app Demo. It checks that the tips text is ksad_install_tips formatted with that name.
 * Clicking the cancel view must pass -2, DialogInterface.BUTTON_NEGATIVE, to the click listener,
 * and the static check the test reads must turn false afterwards.
 */
package com.kwad.sdk.a.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.kwad.sdk.R;
import com.kwad.sdk.core.response.base.JsonResponseItem;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InstallReminderTest {
    @Test
    public void theReminderNamesTheDownloadedAppAndCancelTellsTheListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdInfo adInfo = new AdInfo();
        adInfo.adBaseInfo = new AdInfo.AdBaseInfo();
        adInfo.adBaseInfo.appName = "Demo";
        AdTemplate adTemplate = new AdTemplate();
        // The app name is read from the single AdInfo in the template's list.
        adTemplate.adInfoList = new ArrayList<JsonResponseItem>(Collections.singletonList(adInfo));
        List<Integer> clicks = new ArrayList<>();

        // The third argument is null, and the lambda records each which value it receives.
        assertTrue(a_2.a(activity, adTemplate, null, (dialog, which) -> clicks.add(which)));
        ShadowLooper.idleMainLooper();
        assertTrue(a_2.ol());
        // The latest dialog is the reminder itself, so it is cast and searched for its views.
        a_2 shown = (a_2) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        TextView tips = shown.findViewById(R.id.ksad_install_tips_content);
        // The expected text comes from the same format resource filled with Demo, the appName set
        // above.
        assertEquals(activity.getString(R.string.ksad_install_tips, "Demo"), tips.getText().toString());

        shown.findViewById(R.id.ksad_install_cancel).performClick();
        // Exactly one click, with which set to -2.
        assertEquals(Collections.singletonList(-2), clicks);
        assertFalse(a_2.ol());
    }
}
