/*
 * Checks MessageApi as built by NetworkClient.createServiceCustom against a MockWebServer that is
 * started before each test and shut down after it. Two canned JSON bodies are queued, one for the
 * tab call and one for the message call. The test parses both replies and then reads the recorded
 * requests to check the query parameters each call sent. The calls return Kotlin Deferred values,
 * which await blocks on from Java.
 */
package app.net.api;

import static org.junit.Assert.assertEquals;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.feed.cpu.bridge.AdReport;
import app.feed.cpu.bridge.ApiResponse;
import app.feed.cpu.bridge.Article;
import app.feed.cpu.bridge.ItemInfo;
import app.keyboard.AppContext;
import app.net.api2.NetworkClient;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Deferred;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The feed API: MessageApi through NetworkClient against a server on this machine. */
@RunWith(RobolectricTestRunner.class)
public class MessageApiTest {
    private MockWebServer server;
    private MessageApi api;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        AppContext.INSTANCE.init(RuntimeEnvironment.getApplication());
        // The base URL is the mock server's root, and the third argument is passed as null.
        api = NetworkClient.INSTANCE.createServiceCustom(server.url("/").toString(), MessageApi.class, null);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private static <T> T await(Deferred<T> deferred) throws InterruptedException {
        // runBlocking runs a coroutine on the test thread and returns once await resumes with the
        // value, which lets Java code wait on a Deferred.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> deferred.await(continuation));
    }

    @Test
    public void tabsAndMessagesAreFetchedAndParsed() throws Exception {
        // MockWebServer answers requests in arrival order, so the tab body is queued first.
        server.enqueue(new MockResponse().setBody("{\"errno\":0,\"sid\":\"s1\",\"data\":[{\"name\":\"News\",\"c\":\"n1\",\"status\":\"on\"}]}"));
        // Two empty objects in res are enough for the size check of 2.
        server.enqueue(new MockResponse().setBody("{\"errno\":0,\"data\":{\"version\":\"7\",\"res\":[{},{}]}}"));

        // getTabs is awaited before getMessages is called, so the two requests reach the server in
        // the order their bodies were queued.
        ApiResponse<List<ItemInfo>> tabs = await(api.getTabs("sn", "1.0", "pid", "cha", "app"));
        AdReport<List<Article>> messages = await(api.getMessages("sn", "1.0", "n1", "pid", "cha", "app"));

        assertEquals(0, tabs.getErrno());
        // The channel's "c" field from the JSON is read back through getCode.
        assertEquals("n1", tabs.getData().get(0).getCode());
        assertEquals("7", messages.getData().getVersion());
        assertEquals(2, messages.getData().getResult().size());
        // takeRequest waits up to five seconds and returns requests in arrival order, so the first
        // one is the tab call.
        RecordedRequest first = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("getTab", first.getRequestUrl().queryParameter("vgtype"));
        // The first argument to getTabs, "sn", is sent as the lsn query parameter.
        assertEquals("sn", first.getRequestUrl().queryParameter("lsn"));
        RecordedRequest second = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("getMsg", second.getRequestUrl().queryParameter("vgtype"));
        // The channel code passed to getMessages is sent as the ctype parameter.
        assertEquals("n1", second.getRequestUrl().queryParameter("ctype"));
    }
}
