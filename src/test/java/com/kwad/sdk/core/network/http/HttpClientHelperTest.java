package com.kwad.sdk.core.network.http;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpClientHelperTest {
    @Test
    public void positiveLimitCopiesTheFirstBytes() throws Exception {
        byte[] body = new byte[5000];
        for (int i = 0; i < body.length; i++) {
            body[i] = (byte) i;
        }
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody(new Buffer().write(body)));
        server.start();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        assertTrue(HttpClientHelper.downloadUrlToStream(server.url("/video").toString(), out, 2000L, false, null));
        server.shutdown();
        assertTrue(out.size() > 2000 && out.size() < body.length);
        assertArrayEquals(Arrays.copyOf(body, out.size()), out.toByteArray());
    }
}
