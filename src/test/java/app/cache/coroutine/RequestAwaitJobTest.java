/*
 * Drives requestAwaitJob against a MockWebServer whose URL is stored as the app's API base, using
 * a RemoteApiClient built on ServiceFactory's service. The first call gets a 200 JSON body. It
 * checks both the decoded answer and the recorded POST, whose form body carries the list
 * URL-encoded as JSON plus a sign field. The second call gets an HTTP 500, which must come back as
 * an error response.
 */
package app.cache.coroutine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.Arrays;

import app.keyboard.AppContext;
import app.net.api.response.ApiResponse;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import testing.ApiBaseUrl;

/** The app server's API: a signed list sent through ServiceFactory's Retrofit stack to a server on this machine. */
@RunWith(RobolectricTestRunner.class)
public class RequestAwaitJobTest {

    @Test
    public void sendsTheSignedListAndReadsTheAnswerOrTheFailure() throws Exception {
        MockWebServer server = new MockWebServer();
        server.start();
        Application app = RuntimeEnvironment.getApplication();
        AppContext.INSTANCE.init(app);
        ApiBaseUrl.set(app, server.url("/api/").toString());
        RemoteApiClient client = new RemoteApiClient(ServiceFactory.INSTANCE.invoke());

        server.enqueue(new MockResponse().setBody("{\"code\":200,\"message\":\"ok\",\"data\":\"saved\"}"));
        ApiResponse<Object> answer = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> RequestAwaitJobKt.requestAwaitJob(Arrays.asList("a", 1), client, c));
        assertTrue(answer.isSuccess());
        assertEquals("saved", answer.getData());
        RecordedRequest request = server.takeRequest();
        assertEquals("POST", request.getMethod());
        assertEquals("/api/", request.getPath());
        String body = request.getBody().readUtf8();
        // %5B%22a%22%2C1%5D is the form encoding of ["a",1], the JSON of the list passed in; the
        // body is also the failure message, so a mismatch shows what was sent.
        assertTrue(body, body.contains("%5B%22a%22%2C1%5D") && body.contains("sign="));

        // This call passes null in place of a list, and the server answers a bare 500, so only the
        // mapping of a failed status to an error response is checked.
        server.enqueue(new MockResponse().setResponseCode(500));
        answer = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> RequestAwaitJobKt.requestAwaitJob(null, client, c));
        assertTrue(answer.isError());
        server.shutdown();
    }
}
