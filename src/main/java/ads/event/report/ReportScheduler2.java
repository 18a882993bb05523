/*
 * Each scheduleReports call posts its own one-shot task on the main looper that uploads
 * EventQueue's retry events after DELAY_MS (60 s); nothing removes earlier posts, so two calls
 * give two uploads.
 */
package ads.event.report;

import android.os.Handler;
import android.os.Looper;

import app.analytics.queue.EventQueue;

/** Posts the upload of the events kept for retry, once after a delay. */
public class ReportScheduler2 {
    public static final long DELAY_MS = 60_000L;
    private static ReportScheduler2 instance;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized ReportScheduler2 getInstance() {
        if (instance == null) {
            instance = new ReportScheduler2();
        }
        return instance;
    }

    public void scheduleReports() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                EventQueue.getInstance().uploadRetryEvents();
            }
        }, DELAY_MS);
    }
}
