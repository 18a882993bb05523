/*
 * Checks that startDownload hands a request to the download service as a started-service intent.
 * Robolectric records the intent and does not run the service, and the test reads it back to check
 * the target class, the request serialized under the decoded extra key, and that a declared
 * service resolves it.
 */
package com.kwad.sdk.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.DownloadTask;
import com.kwad.sdk.api.proxy.app.DownloadService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DownloadServiceHelperTest {
    @Test
    public void startDownloadHandsTheRequestToTheManifestDownloadService() {
        Application app = RuntimeEnvironment.getApplication();
        DownloadTask.DownloadRequest request = new DownloadTask.DownloadRequest();
        request.url = "http://localhost/a.apk";
        DownloadServiceHelper.startDownload(app, "id1", request);

        // getNextStartedService removes and returns the oldest recorded intent, or null if
        // startDownload started no service.
        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull(started);
        assertEquals(DownloadService.class.getName(), started.getComponent().getClassName());
        DownloadTask.DownloadRequest sent = (DownloadTask.DownloadRequest) started.getSerializableExtra(StringDecoder.decode(new byte[]{}, 202));
        assertEquals(request.url, sent.url);
        // resolveService finds only components the manifest declares, so this also checks the
        // service's manifest entry.
        assertNotNull(app.getPackageManager().resolveService(started, 0));
    }
}
