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
import app.image.widget.lifecycle.NewsItem;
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

    @Test
    public void queuedRefreshRedrawsThePlacedWidgets() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A WorkManager on this test's app, not on an earlier test's, as androidx.work.testing makes one
        Configuration config = new Configuration.Builder().setExecutor(Runnable::run).build();
        WorkManagerImpl.setDelegate(new WorkManagerImpl(app, config, new WorkManagerTaskExecutor(config.getTaskExecutor()), true));
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        widgets.bindAppWidgetId(7, new ComponentName(app, WidgetProvider.class));
        NewsItem first = new NewsItem();
        first.setHotWord("first");
        NewsItem second = new NewsItem();
        second.setHotWord("second");
        WidgetUpdater.Companion.updateItems(Arrays.asList(first, second));
        WidgetUpdater.Companion.setLastRefreshTimeValue(-1);

        WidgetUpdater.enqueueRefreshWork(app, 0);
        String name = StringDecoder.decode(new byte[]{}, 135);
        View widget = null;
        WorkInfo.State state = null;
        for (int i = 0; i < 1000 && (widget == null || state != WorkInfo.State.SUCCEEDED); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            widget = widgets.getViewFor(7);
            state = WorkManager.getInstance(app).getWorkInfosForUniqueWork(name).get().get(0).getState();
        }

        assertEquals(WorkInfo.State.SUCCEEDED, state);
        assertEquals(new HashSet<>(Arrays.asList("first", "second")), new HashSet<>(Arrays.asList(
                ((TextView) widget.findViewById(R.id.gta)).getText().toString(),
                ((TextView) widget.findViewById(R.id.jc2)).getText().toString())));
    }
}
