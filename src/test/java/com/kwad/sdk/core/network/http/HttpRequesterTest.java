package com.kwad.sdk.core.network.http;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.kwad.sdk.export.proxy.AdHttpResponseListener;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpRequesterTest {
    private MockWebServer server;
    private final byte[] body = new byte[5000];

    @Before
    public void setUp() throws Exception {
        for (int i = 0; i < body.length; i++) {
            body[i] = (byte) i;
        }
        server = new MockWebServer();
        server.enqueue(new MockResponse().setBody(new Buffer().write(body)));
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void downloadCopiesTheWholeBodyAndReportsProgress() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        AtomicInteger starts = new AtomicInteger();
        AtomicInteger ends = new AtomicInteger();
        long[] last = new long[1];
        boolean ok = HttpRequester.downloadUrlToStream(server.url("/apk").toString(), out, -1L, false, new AdHttpResponseListener() {
            public void onResponseStart() {
                starts.incrementAndGet();
            }

            public boolean onResponseProgress(long read, long total) {
                last[0] = read;
                return false;
            }

            public void onResponseEnd() {
                ends.incrementAndGet();
            }
        });
        assertTrue(ok);
        assertArrayEquals(body, out.toByteArray());
        assertEquals(body.length, last[0]);
        assertEquals(1, starts.get());
        assertEquals(1, ends.get());
    }

    @Test
    public void listenerStopsTheDownloadAndZeroLimitCopiesNothing() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        HttpRequester.downloadUrlToStream(server.url("/apk").toString(), out, -1L, false, new AdHttpResponseListener() {
            public void onResponseStart() {
            }

            public boolean onResponseProgress(long read, long total) {
                return true;
            }

            public void onResponseEnd() {
            }
        });
        assertTrue(out.size() > 0 && out.size() < body.length);

        server.enqueue(new MockResponse().setBody("abc"));
        ByteArrayOutputStream none = new ByteArrayOutputStream();
        assertTrue(HttpRequester.downloadUrlToStream(server.url("/apk").toString(), none, 0L, false, null));
        assertEquals(0, none.size());
    }

    @Test
    public void positiveLimitCopiesTheFirstBytes() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        assertTrue(HttpRequester.downloadUrlToStream(server.url("/video").toString(), out, 2000L, false, null));
        assertTrue(out.size() > 2000 && out.size() < body.length);
        assertArrayEquals(Arrays.copyOf(body, out.size()), out.toByteArray());
    }
}
