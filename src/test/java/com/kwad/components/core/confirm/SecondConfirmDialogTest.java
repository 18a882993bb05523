/*
 * Checks the second-confirmation dialog for a download ad. Showing it with convert params and
 * idling the main looper brings up a dialog with its content text set. Clicking the ensure button
 * and idling again marks the confirm as handled, dismisses the dialog, reports an "action" log
 * entry ending in " 230" and starts DownloadService.
 */
package com.kwad.components.core.confirm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.kwad.components.core.convert.handler.AdConvertHandler;
import com.kwad.sdk.R;
import com.kwad.sdk.api.proxy.app.DownloadService;
import com.kwad.sdk.core.adlog.AdLog;
import com.kwad.sdk.core.response.base.JsonResponseItem;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import stringguard.runtime.codec.text.core.StringDecoder;

@RunWith(RobolectricTestRunner.class)
public class SecondConfirmDialogTest {
    /**
     * Builds an ad with a download URL and file path, which the confirm click needs in order to
     * start a download.
     */
    private static AdTemplate downloadAd() {
        AdInfo adInfo = new AdInfo();
        adInfo.adBaseInfo = new AdInfo.AdBaseInfo();
        adInfo.adBaseInfo.adOperationType = 1;
        adInfo.adConversionInfo = new AdInfo.AdConversionInfo();
        adInfo.adConversionInfo.appDownloadUrl = "https://apps.example/app.apk";
        adInfo.downloadFilePath = "/tmp/app.apk";
        AdTemplate template = new AdTemplate();
        template.adInfoList = new ArrayList<JsonResponseItem>(Collections.singletonList(adInfo));
        return template;
    }

    @Test
    public void confirmingTheDownloadDismissesTheDialogAndStartsTheAppDownload() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdConvertHandler.ConvertParams params = new AdConvertHandler.ConvertParams(downloadAd(), 2);

        SecondConfirmDialog.show(activity, params);
        // The dialog appears through the main looper, so it must be idled before the dialog is
        // looked up.
        ShadowLooper.idleMainLooper();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        TextView content = dialog.findViewById(R.id.ksad_second_confirm_content_view);
        assertEquals(StringDecoder.decode(new byte[]{}, 189), content.getText().toString());

        dialog.findViewById(R.id.ksad_second_confirm_ensure).performClick();
        // Idles again so the work queued by the click runs before the checks.
        ShadowLooper.idleMainLooper();

        assertTrue(params.isConfirmHandled());
        assertFalse(dialog.isShowing());
        // Only the last reported entry is checked, and the full list is printed if the check
        // fails.
        assertTrue(AdLog.REPORTED.toString(), AdLog.REPORTED.get(AdLog.REPORTED.size() - 1).startsWith("action") && AdLog.REPORTED.get(AdLog.REPORTED.size() - 1).endsWith(" 230"));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertNotNull(started);
        assertEquals(DownloadService.class.getName(), started.getComponent().getClassName());
    }
}
