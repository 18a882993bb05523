package com.kwad.sdk.core.network.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpProxyDownloaderTest {
    @Test
    public void downloadsThroughTheConfiguredProxyAndKeepsTheFailureMessage() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("template-bytes"));
        server.start();
        String url = server.url("/tpl.zip").toString();

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        HttpProxyDownloader.ResultHolder holder = new HttpProxyDownloader.ResultHolder();
        assertTrue(HttpProxyDownloader.downloadToStream(url, out, holder, -1L, false, null));
        assertEquals("template-bytes", out.toString("UTF-8"));

        server.shutdown();
        HttpProxyDownloader.ResultHolder failed = new HttpProxyDownloader.ResultHolder();
        assertFalse(HttpProxyDownloader.downloadToStream(url, new ByteArrayOutputStream(), failed, -1L, false, null));
        assertNotNull(failed.msg);
    }
}
