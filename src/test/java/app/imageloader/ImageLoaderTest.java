/*
 * Loads images through the shared ImageLoader2 against a MockWebServer. A download padded past 80
 * KB must decode to a bitmap of width 2. A string that is not a URL must reach onLoadFail with
 * that same string. The load helper polls up to fifty times at 100 ms for the success callback,
 * draining the main looper each pass, and turns any failure into an AssertionError.
 */
package app.imageloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;
import android.util.Base64;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {
    /**
     * Base64 text of the image served in the large-image test.
     */
    private static final String PNG =
            "iVBORw0KGgoAAAANSUhEUgAAAAIAAAACCAIAAAD91JpzAAAAEUlEQVR4nGP4z8AARAxg8j8AG/ID/fPnS7EAAAAASUVORK5CYII=";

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
    public void downloadsAndDecodesALargeImage() throws Exception {
        // Past 80 KB the loader decodes the download itself (bytes after IEND are ignored)
        byte[] png = Base64.decode(PNG, Base64.DEFAULT);
        // 100 KB of zero bytes after the image push the body past 80 KB (102400 bytes of padding
        // alone exceed 81920), while the decoded picture stays the same.
        server.enqueue(new MockResponse().setBody(new Buffer().write(png).write(new byte[100 * 1024])));
        String url = server.url("/pic/a.png").toString();

        Bitmap bitmap = load(RuntimeEnvironment.getApplication(), url);

        assertNotNull(bitmap);
        assertEquals(2, bitmap.getWidth());
        assertEquals("/pic/a.png", server.takeRequest().getPath());
    }

    @Test
    public void aMalformedUrlFailsToItsListener() {
        AtomicReference<String> failed = new AtomicReference<>();
        // The looper is drained after the call, so a failure posted there is delivered before the
        // check.
        ImageLoader2.getShared().loadBitmap(RuntimeEnvironment.getApplication(), "no url", new LoadCallback() {
            @Override
            public void onLoadSuccess(String loaded, Bitmap bitmap) {
            }

            @Override
            public void onLoadFail(String loaded, String errorMsg) {
                failed.set(loaded);
            }
        });
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("no url", failed.get());
    }

    private static Bitmap load(Context context, String url) throws InterruptedException {
        AtomicReference<Bitmap> result = new AtomicReference<>();
        ImageLoader2.getShared().loadBitmap(context, url, new LoadCallback() {
            @Override
            public void onLoadSuccess(String loaded, Bitmap bitmap) {
                result.set(bitmap);
            }

            @Override
            public void onLoadFail(String loaded, String errorMsg) {
                // Any failure becomes an AssertionError carrying the loader's message.
                throw new AssertionError(errorMsg);
            }
        });
        // Waits up to about five seconds; null is returned if nothing arrived, which the caller's
        // assertNotNull catches.
        for (int i = 0; i < 50 && result.get() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result.get();
    }
}
