/*
 * Runs a task on the main looper that flushes EventQueue and posts itself again every INTERVAL_MS
 * (30 s) after start. stop cancels the chain and flushes once more.
 */
package ads.event.report;

import android.os.Handler;
import android.os.Looper;

import app.analytics.queue.EventQueue;

/** Posts the next send of the event queue on the main looper, every interval while started. */
public class ReportScheduler {
    public static final long INTERVAL_MS = 30_000L;
    private static ReportScheduler instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable send = new Runnable() {
        @Override
        public void run() {
            EventQueue.getInstance().flush();
            handler.postDelayed(this, INTERVAL_MS);
        }
    };

    public static synchronized ReportScheduler getInstance() {
        if (instance == null) {
            instance = new ReportScheduler();
        }
        return instance;
    }

    public void start() {
        // Removing first keeps repeated start calls from stacking several chains; each call
        // restarts the 30 s wait.
        handler.removeCallbacks(send);
        handler.postDelayed(send, INTERVAL_MS);
    }

    public void stop() {
        handler.removeCallbacks(send);
        EventQueue.getInstance().flush();
    }
}
