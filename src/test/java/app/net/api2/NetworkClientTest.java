/*
 * Runs a Retrofit service built by NetworkClient against a MockWebServer on this machine, checking
 * one successful body fetch and one failed call. Each test gets a fresh server, started in setUp
 * and shut down in tearDown, and the service's base URL points at it. Calls return a Deferred,
 * which the await helper resolves by blocking the test thread.
 */
package app.net.api2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.concurrent.TimeUnit;

import app.keyboard.AppContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Deferred;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import retrofit2.HttpException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Retrofit stack: NetworkClient's services against a server on this machine. */
@RunWith(RobolectricTestRunner.class)
public class NetworkClientTest {
    private MockWebServer server;
    private DownloadApi api;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        AppContext.INSTANCE.init(RuntimeEnvironment.getApplication());
        // Retrofit needs a base URL that ends in a slash, which server.url("/") gives.
        api = NetworkClient.INSTANCE.createService(server.url("/").toString(), DownloadApi.class, false, false);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * runBlocking holds the test thread until the Deferred completes, then returns its value or
     * rethrows its failure, so a failed call surfaces here as an exception.
     */
    private static <T> T await(Deferred<T> deferred) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> deferred.await(continuation));
    }

    @Test
    public void downloadApiFetchesTheBodyOfAUrl() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"version\":\"3\"}"));

        String body = await(api.fetchBody(server.url("/files/config.json").toString())).string();

        assertEquals("{\"version\":\"3\"}", body);
        // takeRequest waits up to five seconds and returns null if no request came, so getPath
        // then fails the test.
        assertEquals("/files/config.json", server.takeRequest(5, TimeUnit.SECONDS).getPath());
    }

    @Test
    public void aServerErrorFailsTheDeferred() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(500));

        try {
            await(api.fetchBodyCached(server.url("/missing").toString()));
            fail("a 500 answer must not complete the call");
        } catch (HttpException e) {
            assertEquals(500, e.code());
        }
    }
}
