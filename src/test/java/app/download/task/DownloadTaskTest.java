/*
 * Runs one download end to end. A MockWebServer serves a fixed body, AdHelper queues a request for
 * its URL, and a listener collects every AdError2 event for the task. The test polls until the
 * newest event is STATUS_DONE or twenty seconds pass. It then checks that event's task id, the
 * saved file's text and the path the server was asked for. MMKV and WorkManager are set up before
 * AdHelper is touched.
 */
package app.download.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.tencent.mmkv.MMKV;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Downloads: a queued task runs its DownloadWorker, which fetches the file and reports the task done. */
@RunWith(RobolectricTestRunner.class)
public class DownloadTaskTest {
    @Test
    public void aQueuedDownloadFetchesTheFileAndReportsItsEvents() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        // WorkManager can be initialized only once per process, and an earlier test may already
        // have done it.
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(app, new Configuration.Builder().build());
        }
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("apk bytes"));
        server.start();
        try {
            AdHelper downloads = AdHelper.getInstance(app);
            long taskId = downloads.addTask(new AdHelper.DownloadRequest(server.url("/files/tool.apk").toString()));
            List<AdError2> events = new ArrayList<>();
            downloads.addListener(taskId, events::add);

            // Each pass drains the main looper so callbacks posted there reach the listener, then
            // sleeps 20 ms so the worker can progress; the loop ends on STATUS_DONE or at the
            // deadline.
            long end = System.currentTimeMillis() + 20000;
            while ((events.isEmpty() || events.get(events.size() - 1).getStatus() != AdError2.STATUS_DONE)
                    && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }

            // If the deadline passed with no event at all, get(-1) throws here instead of an
            // assert failing.
            AdError2 done = events.get(events.size() - 1);
            assertEquals(AdError2.STATUS_DONE, done.getStatus());
            assertEquals(taskId, done.getTaskId());
            assertNotNull(done.getPath());
            assertEquals("apk bytes", new String(Files.readAllBytes(new File(done.getPath()).toPath()), "UTF-8"));
            // takeRequest returns the first request the server received, proving the task fetched
            // exactly the path it was given.
            assertEquals("/files/tool.apk", server.takeRequest().getPath());
        } finally {
            server.shutdown();
        }
    }
}
