/*
 * Exercises CatalogLoader's suspend functions from Java. Each call runs on the IO dispatcher
 * through await, which polls the Deferred while idling the main looper between short sleeps, so
 * work posted to the looper can run. The first test publishes a channel with an auth code through
 * ReaderConfig's LiveData and fetches page 1 of a label. It then checks that fetchDefault returns
 * the very same Section object. The second test points the API base at a MockWebServer and checks
 * the tab request's path and query and the channel parsed from the first tab.
 */
package app.catalog.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.common.function.Resource;
import app.feed.cpu.bridge.Section;
import app.image.widget.ReaderConfig;
import app.image.widget.lifecycle.NewsChannel;
import app.image.widget.lifecycle.NewsLabel;
import app.keyboard.AppContext;
import app.util.codec.ObfuscatedHelper;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import testing.ApiBaseUrl;

/** The content feed of the CPU channel: a first page is fetched from the feed SDK, kept, and served again as the channel's default. */
@RunWith(RobolectricTestRunner.class)
public class CatalogLoaderTest {

    /**
     * Generic bridge: the block is the lambda form of a suspend call, taking the scope and the
     * continuation that Java code must pass explicitly.
     */
    private static <T> T await(Function2<CoroutineScope, kotlin.coroutines.Continuation<? super T>, Object> block) throws Exception {
        Deferred<T> call = BuildersKt.async(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, block);
        // Up to 500 rounds of about 10 ms each, roughly five seconds, before getCompleted is
        // called; a call still running then makes it throw.
        for (int i = 0; i < 500 && !call.isCompleted(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return call.getCompleted();
    }

    @Test
    public void firstPageOfTheCpuChannelIsFetchedKeptAndServedAsDefault() throws Exception {
        AppContext.INSTANCE.init(RuntimeEnvironment.getApplication());
        NewsChannel channel = new NewsChannel(ObfuscatedHelper.decode(new byte[]{}, 126));
        channel.setAuthCode(new NewsChannel.AuthCode("app-id", "code"));
        ReaderConfig.get().getResultLiveData().setValue(Resource.success(channel));
        NewsLabel label = new NewsLabel("News", "1022");
        CatalogLoader loader = CatalogLoader.getInstance();

        Resource<? extends Section> page = await((scope, cont) -> loader.fetchWithFallback("", label, 1, cont));

        assertTrue(page.isSuccess());
        assertEquals("Channel 1022, page 1", page.getData().getItems().get(0).getTitle());
        assertSame(label, page.getData().getSegment());
        Section kept = await((scope, cont) -> loader.fetchDefault(label, cont));
        // The same instance, not an equal copy: fetchDefault answers with the section kept from
        // the first fetch.
        assertSame(page.getData(), kept);
    }

    @Test
    public void theMessageChannelsListIsAskedOfTheServerInTheAppsApiSetting() throws Exception {
        MockWebServer server = new MockWebServer();
        String on = app.util.text.codec.TextDecoder.decode(new byte[]{}, 240); // the hidden "on" status, as a token
        server.enqueue(new MockResponse().setBody("{\"errno\":0,\"data\":[{\"name\":\"News\",\"c\":\"n1\",\"status\":\"" + on + "\"}]}"));
        server.start();
        Application app = RuntimeEnvironment.getApplication();
        AppContext.INSTANCE.init(app);
        ApiBaseUrl.set(app, server.url("/feed/").toString());
        ReaderConfig.get().getResultLiveData().setValue(Resource.success(new NewsChannel("msg")));

        try {
            Resource<? extends List<NewsLabel>> tabs = await((scope, cont) -> CatalogLoader.getInstance().loadItems(1, cont));

            assertTrue(tabs.isSuccess());
            assertEquals("n1", tabs.getData().get(0).getChannel());
            // Waits at most five seconds; a null here means the loader never reached the server,
            // and the next line then fails.
            RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
            assertEquals("/feed/msgApi/v5", request.getRequestUrl().encodedPath());
            assertEquals("getTab", request.getRequestUrl().queryParameter("vgtype"));
        } finally {
            // The finally block clears the stored base URL and stops the server even when an
            // assertion fails, so later tests do not keep pointing at a stopped server.
            ApiBaseUrl.forget();
            server.shutdown();
        }
    }
}
