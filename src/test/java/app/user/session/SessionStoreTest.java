/*
 * Stores an attribution JSON in SessionStore's MMKV, runs refreshSession on a worker thread, and
 * checks the result. The stored channel must be read back, the same object must become the session
 * LiveData value, and isPremium must be true for it and false for an empty SpreadResponse. Before
 * SessionStore is touched, the test prepares MMKV and the AppHolder delegate that supplies the
 * application and Gson.
 */
package app.user.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import app.base.AppHolder;
import app.di.context.AppDelegate;
import app.network.api.model.SpreadResponse;
import app.util.text.codec.impl.TextDecoder;
import com.chi.lp.StringDecoder;
import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Attribution: a stored attribution is read back, published as the session and gives the premium flag. */
@RunWith(RobolectricTestRunner.class)
public class SessionStoreTest {
    @Test
    public void aStoredAttributionIsPublishedWithoutAQuery() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // MMKV must be initialized before SessionStore's getMmkv is used.
        MMKV.initialize(app);
        // The delegate provides only two things, the test application and a plain Gson instance.
        AppHolder.INSTANCE.setDelegate(new AppDelegate() {
            @Override
            public Application getApplication() {
                return app;
            }

            @Override
            public Gson getGson() {
                return new Gson();
            }
        });
        String premium = TextDecoder.decode(new byte[0], 185);
        // The stored JSON carries the decoded premium marker as its result and c7 as its channel,
        // under the decoder's key that SessionStore is expected to read.
        SessionStore.INSTANCE.getMmkv().putString(StringDecoder.decode(new byte[0], 196),
                "{\"info\":{\"result\":\"" + premium + "\",\"channel\":\"c7\"}}");

        AtomicReference<SpreadResponse> result = new AtomicReference<>();
        // runBlocking blocks its thread, so it runs on a worker; on the test thread, any work the
        // suspend call posts to the main looper could never run.
        Thread worker = new Thread(() -> {
            try {
                result.set(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                        (scope, continuation) -> SessionStore.INSTANCE.refreshSession(continuation)));
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        });
        worker.start();
        // While the worker is alive, the main looper is drained and the join waits at most 10 ms
        // each time, so main-thread work posted by refreshSession keeps making progress.
        while (worker.isAlive()) {
            shadowOf(Looper.getMainLooper()).idle();
            worker.join(10);
        }

        assertEquals("c7", result.get().getInfo().getChannel());
        // assertSame requires the published LiveData value to be the very object returned, not an
        // equal copy.
        assertSame(result.get(), SessionStore.INSTANCE.getSessionData().getValue());
        assertTrue(SessionStore.INSTANCE.isPremium(result.get()));
        SpreadResponse other = new SpreadResponse();
        // A fresh SpreadResponse carries no premium result, so isPremium answers false.
        assertFalse(SessionStore.INSTANCE.isPremium(other));
    }
}
