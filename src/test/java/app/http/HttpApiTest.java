/*
 * Exercises HttpApi against a MockWebServer that is started before each test and shut down after
 * it. The three cases are a blocking get, a form post whose callback runs on the main thread, and
 * an async get against a stopped server that reports HttpClientManager's error code. The async
 * tests poll up to fifty times at 100 ms each.
 */
package app.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.Collections;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpApiTest {
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void getReturnsStatusAndBodyFromTheServer() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(200).setBody("{\"ip\":\"127.0.0.1\"}"));

        // get blocks until the response arrives, so its fields can be checked straight away.
        HttpResponse response = new HttpApi().get(server.url("/ip").toString());

        assertEquals(200, response.getCode());
        assertEquals("{\"ip\":\"127.0.0.1\"}", response.getUrl());
        assertEquals("/ip", server.takeRequest(5, TimeUnit.SECONDS).getPath());
    }

    @Test
    public void postFormAsyncSendsTheFormAndAnswersOnTheMainThread() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(201).setBody("done"));
        AtomicReference<HttpResponse> result = new AtomicReference<>();

        new HttpApi().postFormAsync(server.url("/report").toString(),
                Collections.singletonMap("event", "open"), result::set);

        // takeRequest waits up to five seconds for the post; the body must be the form encoding of
        // the single map entry.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("POST", request.getMethod());
        assertEquals("event=open", request.getBody().readUtf8());
        // The callback is posted to the main looper, so each pass drains it until a result arrives
        // or about five seconds pass.
        for (int i = 0; i < 50 && result.get() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(result.get());
        assertEquals(201, result.get().getCode());
    }

    @Test
    public void asyncGetReportsTheErrorCodeWhenTheServerIsGone() throws Exception {
        // The URL is taken while the server runs, then the server is stopped so the connection
        // fails.
        String url = server.url("/gone").toString();
        server.shutdown();
        AtomicReference<HttpResponse> result = new AtomicReference<>();

        new HttpApi().getAsync(url, result::set);

        // Unlike the post test, this loop never drains the main looper, so the error result must
        // be delivered off the main looper for the loop to see it.
        for (int i = 0; i < 50 && result.get() == null; i++) {
            Thread.sleep(100);
        }
        // If no result came within about five seconds, result.get() is null and this line throws.
        assertEquals(HttpClientManager.errorCode, result.get().getCode());
    }
}
