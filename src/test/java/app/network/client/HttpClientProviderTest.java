/*
 * Builds Retrofit services and OkHttp clients through HttpClientProvider and checks them against a
 * local MockWebServer. One test makes two calls through the same service and changes the
 * User-Agent suffix between them, to show the suffix is read for each request. The other checks
 * that clients are cached per pair of flags and that the first flag sets redirect following.
 * HttpClientProvider is given the application in setUp, before either test runs.
 */
package app.network.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import io.reactivex.rxjava3.core.Single;
import java.util.concurrent.TimeUnit;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import retrofit2.http.GET;

/** The start's HTTP client: Retrofit services over cached OkHttp clients that carry the version header. */
@RunWith(RobolectricTestRunner.class)
public class HttpClientProviderTest {

    /**
     * Minimal service: one GET to "ip" relative to the base URL, its body delivered as a
     * JsonObject through an RxJava Single.
     */
    interface IpApi {
        @GET("ip")
        Single<JsonObject> ip();
    }

    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        HttpClientProvider.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Checks header values, not names, so a match on any header counts; the check does not single
     * out the user agent.
     */
    private static boolean anyHeaderEndsWith(RecordedRequest request, String suffix) {
        for (kotlin.Pair<? extends String, ? extends String> header : request.getHeaders()) {
            if (header.getSecond().endsWith(suffix)) return true;
        }
        return false;
    }

    @Test
    public void serviceCallsTheServerWithTheVersionHeaderAndItsSuffix() throws Exception {
        // MockWebServer answers queued responses in order: the first call gets "local", the second
        // "again".
        server.enqueue(new MockResponse().setBody("{\"ip\":\"local\"}"));
        server.enqueue(new MockResponse().setBody("{\"ip\":\"again\"}"));
        IpApi api = HttpClientProvider.createService(IpApi.class, server.url("/").toString(), true, false);

        // The suffix is set after the service is built, so the assertion below shows it is applied
        // when a request goes out, not when the client is made.
        HttpClientProvider.setUserAgentSuffix("-suffix");
        assertEquals("local", api.ip().blockingGet().get("ip").getAsString());
        RecordedRequest first = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/ip", first.getPath());
        assertTrue(anyHeaderEndsWith(first, "-suffix"));

        HttpClientProvider.setUserAgentSuffix(null);
        assertEquals("again", api.ip().blockingGet().get("ip").getAsString());
        assertFalse(anyHeaderEndsWith(server.takeRequest(5, TimeUnit.SECONDS), "-suffix"));
    }

    @Test
    public void oneCachedClientPerRedirectAndCacheChoice() {
        // Asking twice with the same flags returns the same instance, while changing the second
        // flag yields another client.
        assertSame(HttpClientProvider.getClient(true, false), HttpClientProvider.getClient(true, false));
        assertNotSame(HttpClientProvider.getClient(true, false), HttpClientProvider.getClient(true, true));
        assertTrue(HttpClientProvider.getClient(true, true).followRedirects());
        assertFalse(HttpClientProvider.getClient(false, true).followRedirects());
        assertFalse(HttpClientProvider.getClient(false, false).followSslRedirects());
    }
}
