/*
 * Runs the widget refresh worker through a real WorkManager built on the test application and
 * waits for it by polling. In the first test there is no channel, so the fetch fails and the
 * placed widget is redrawn with the two held hot words. In the second test a channel is present,
 * and the held items are replaced by fetched ones. Each test sets the held items and the last
 * refresh time before enqueueing, and the delegate is dropped after each test.
 */
package app.widget.refresh;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;
import app.common.function.Resource;
import app.image.widget.ReaderConfig;
import app.image.widget.lifecycle.NewsChannel;
import app.image.widget.lifecycle.NewsItem;
import app.keyboard.AppContext;
import com.chi.lp.StringDecoder;
import com.jcx.SharpMag.R;
import com.zallazo.widget.WidgetProvider;
import java.util.Arrays;
import java.util.HashSet;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

/** The queued refresh runs: the worker succeeds and redraws each placed news widget with the held hot words. */
@RunWith(RobolectricTestRunner.class)
public class WidgetUpdateWorkerTest {

    @After
    public void dropTheTestsWorkManager() {
        WorkManagerImpl.setDelegate(null); // its direct executor would run later tests' workers on their main thread
    }

    /** A WorkManager on this test's app, not on an earlier test's, as androidx.work.testing makes one. */
    private static void useTestWorkManager(Application app) {
        // Runnable::run makes WorkManager's executor run each task on the calling thread instead
        // of on a pool.
        Configuration config = new Configuration.Builder().setExecutor(Runnable::run).build();
        // Setting the delegate makes WorkManager.getInstance return this instance, and the final
        // true asks for an in-memory test database.
        WorkManagerImpl.setDelegate(new WorkManagerImpl(app, config, new WorkManagerTaskExecutor(config.getTaskExecutor()), true));
    }

    @Test
    public void queuedRefreshRedrawsThePlacedWidgets() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        useTestWorkManager(app);
        ReaderConfig.get().getResultLiveData().setValue(null); // no channel: the fetch fails, the held words stay
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        // Widget id 7 is bound to WidgetProvider so the worker finds one placed widget, and
        // getViewFor(7) later returns its drawn view.
        widgets.bindAppWidgetId(7, new ComponentName(app, WidgetProvider.class));
        NewsItem first = new NewsItem();
        first.setHotWord("first");
        NewsItem second = new NewsItem();
        second.setHotWord("second");
        // The two items have distinct hot words, and the assertion later accepts them in either
        // order across the two text views.
        WidgetUpdater.Companion.updateItems(Arrays.asList(first, second));
        WidgetUpdater.Companion.setLastRefreshTimeValue(-1);

        WidgetUpdater.enqueueRefreshWork(app, 0);
        // The unique work name comes from the decoder, so the query below finds the work only if
        // it matches the name enqueueRefreshWork uses.
        String name = StringDecoder.decode(new byte[]{}, 135);
        View widget = null;
        WorkInfo.State state = null;
        // Polls up to 1000 rounds of 10 ms, about ten seconds, until a widget view exists and the
        // work reports SUCCEEDED; each round drains the main looper so the worker's main-thread
        // steps can run.
        for (int i = 0; i < 1000 && (widget == null || state != WorkInfo.State.SUCCEEDED); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            widget = widgets.getViewFor(7);
            // get(0) assumes the unique work already has an entry, and the future's get() blocks
            // until the query answers.
            state = WorkManager.getInstance(app).getWorkInfosForUniqueWork(name).get().get(0).getState();
        }

        assertEquals(WorkInfo.State.SUCCEEDED, state);
        // The texts are compared as sets, so either hot word may land in either text view, but
        // both must appear.
        assertEquals(new HashSet<>(Arrays.asList("first", "second")), new HashSet<>(Arrays.asList(
                ((TextView) widget.findViewById(R.id.gta)).getText().toString(),
                ((TextView) widget.findViewById(R.id.jc2)).getText().toString())));
    }

    @Test
    public void refreshReplacesTheHeldItemsWithTheFetchedOnes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        useTestWorkManager(app);
        // AppContext is set up here because this run goes down the fetch path, which the first
        // test avoids by having no channel.
        AppContext.INSTANCE.init(app);
        NewsChannel channel = new NewsChannel("news");
        channel.setAuthCode(new NewsChannel.AuthCode("app-id", "code"));
        // A successful channel with an auth code makes the worker fetch instead of keeping the
        // held words.
        ReaderConfig.get().getResultLiveData().setValue(Resource.success(channel));
        NewsItem stale = new NewsItem();
        stale.setHotWord("stale");
        // The same stale item fills both slots, so any fetched item at index 0 shows that a
        // replacement happened.
        WidgetUpdater.Companion.updateItems(Arrays.asList(stale, stale));
        WidgetUpdater.Companion.setLastRefreshTimeValue(-1);

        WidgetUpdater.enqueueRefreshWork(app, 0);
        WorkInfo.State state = null;
        for (int i = 0; i < 1000 && state != WorkInfo.State.SUCCEEDED; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            state = WorkManager.getInstance(app).getWorkInfosForUniqueWork(StringDecoder.decode(new byte[]{}, 135)).get().get(0).getState();
        }

        assertEquals(WorkInfo.State.SUCCEEDED, state);
        // The expected hot word, "Channel 1022, page 1", is supplied by no input in this test, so
        // it can only come from the fetch.
        assertEquals("Channel 1022, page 1", WidgetUpdater.Companion.getHolder().getItems().get(0).getHotWord());
    }
}
