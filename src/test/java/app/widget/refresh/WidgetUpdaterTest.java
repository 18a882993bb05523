/*
 * Exercises the hot-word widget end to end under Robolectric. The first test posts a channel to
 * the reader config and fetches the latest section through the repository. It then appends an item
 * with a known word, hands the list to the updater, inflates the RemoteViews the updater builds to
 * read both rows, and follows the tap's broadcast through the navigation receiver to the started
 * activity. The second test clears the updater's refresh throttle, enables the pinner's receiver,
 * sends it a broadcast and polls WorkManager until the named unique work appears.
 */
package app.widget.refresh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.RemoteViews;
import android.widget.TextView;
import android.view.View;

import app.catalog.loader.DataRepository;
import app.common.function.Resource;
import app.feed.cpu.bridge.Section;
import app.image.widget.ReaderConfig;
import app.image.widget.lifecycle.NewsChannel;
import app.image.widget.lifecycle.NewsItem;
import app.keyboard.AppContext;
import com.jcx.SharpMag.R;
import com.talvonix.odef.NavigationReceiver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;

import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import app.util.TextDecoder;
import app.widget.pin.WidgetPinner;
import com.chi.lp.StringDecoder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The hot-word widget: the feed's hot words fill its two rows, and a tap on it opens the app. */
@RunWith(RobolectricTestRunner.class)
public class WidgetUpdaterTest {

    @Test
    public void fetchedHotWordsFillTheWidgetAndItsTapOpensTheApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.INSTANCE.init(app);
        NewsChannel channel = new NewsChannel("news");
        channel.setAuthCode(new NewsChannel.AuthCode("app-id", "code"));
        // The fetch below starts only after this, so the repository finds a successful channel
        // result with its auth code already set.
        ReaderConfig.get().getResultLiveData().setValue(Resource.success(channel));

        // On the unconfined dispatcher the coroutine runs on this thread up to its first
        // suspension; idling the main looper then runs whatever it posted, so getCompleted, which
        // throws if the job is unfinished, can be read without waiting.
        Deferred<Resource<? extends Section>> fetch = BuildersKt.async(GlobalScope.INSTANCE, Dispatchers.getUnconfined(),
                CoroutineStart.DEFAULT, (scope, cont) -> DataRepository.getInstance().fetchLatest(cont));
        shadowOf(Looper.getMainLooper()).idle();
        Resource<? extends Section> result = fetch.getCompleted();
        assertTrue(result.isSuccess());
        NewsItem second = new NewsItem();
        second.setHotWord("second");
        // A copy takes the extra item, leaving the section's own list as it was returned.
        List<NewsItem> items = new ArrayList<>(result.getData().getItems());
        items.add(second);
        WidgetUpdater.Companion.updateItems(items);

        // buildRemoteViews suspends, so runBlocking drives it on the test thread.
        RemoteViews views = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> new WidgetUpdater().buildRemoteViews(app, cont));
        View widget = views.apply(app, new FrameLayout(app));
        // Each word only has to appear in one of the two rows; their order is not checked.
        List<String> shown = Arrays.asList(((TextView) widget.findViewById(R.id.gta)).getText().toString(),
                ((TextView) widget.findViewById(R.id.jc2)).getText().toString());
        assertTrue(shown.contains("second"));
        assertTrue(shown.contains(items.get(0).getHotWord()));

        // The click fires the widget's pending intent as a broadcast; after idling, the first
        // recorded broadcast is handed to the receiver directly.
        widget.findViewById(R.id.yag).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent broadcast = shadowOf(app).getBroadcastIntents().get(0);
        new NavigationReceiver().onReceive(app, broadcast);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(broadcast.getAction(), opened.getStringExtra(NavigationReceiver.EXTRA_ACTION));
    }

    @Test
    public void thePinnersBroadcastQueuesAnImmediateRefresh() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try {
            WorkManager.initialize(app, new Configuration.Builder().build());
        } catch (IllegalStateException alreadyStarted) {
            // the app's start made it
        }
        WidgetUpdater.Companion.setLastRefreshTimeValue(-1); // an earlier refresh in this run holds the next back 10 s
        WidgetPinner.INSTANCE.enableReceiver(app);
        app.sendBroadcast(new Intent(TextDecoder.decode(new byte[]{}, 135)));
        shadowOf(Looper.getMainLooper()).idle();

        List<WorkInfo> queued = null;
        // Up to 50 checks, the first at once and the rest 100 ms apart, give WorkManager about 4.9
        // s to queue the work.
        for (int i = 0; i < 50 && (queued == null || queued.isEmpty()); i++) {
            Thread.sleep(i == 0 ? 0 : 100); // WorkManager enqueues on its own task thread
            queued = WorkManager.getInstance(app).getWorkInfosForUniqueWork(StringDecoder.decode(new byte[]{}, 135)).get();
        }
        assertEquals(1, queued.size());
    }
}
