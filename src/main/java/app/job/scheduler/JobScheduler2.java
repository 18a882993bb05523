/*
 * Schedules and cancels two widget background tasks through TaskWorker, each keyed by its worker
 * class. scheduleRefresh and cancelRefresh target ClockTickerWorker, while scheduleReminder and
 * cancelReminder target WidgetUpdateWorker. checkAndUpdate refreshes the widgets only when
 * instances exist, then restarts both tasks.
 */
package app.job.scheduler;

import java.util.concurrent.TimeUnit;

import app.core.timing.TaskWorker;
import app.keyboard.AppContext;
import app.widget.WidgetUpdater;

/**
 * 桌面组件刷新任务的调度与取消。
 */
public final class JobScheduler2 {

    public static final JobScheduler2 instance = new JobScheduler2();

    private JobScheduler2() { }

    /** 默认参数形式：mask 第 0 位置位时使用默认延迟 0 秒。 */
    public static void scheduleReminder$default(JobScheduler2 scheduler, long delaySeconds, int mask, Object marker) {
        // Bit 0 of mask picks the default. For example, mask 1 with delay 30 schedules at 0
        // seconds, and mask 0 schedules at 30.
        scheduler.scheduleReminder((mask & 1) != 0 ? 0L : delaySeconds);
    }

    /** 默认参数形式：mask 第 0 位置位时使用默认延迟 0 秒。 */
    public static void scheduleRefresh$default(JobScheduler2 scheduler, long delaySeconds, int mask, Object marker) {
        scheduler.scheduleRefresh((mask & 1) != 0 ? 0L : delaySeconds);
    }

    public final void checkAndUpdate() {
        if (WidgetUpdater.instance.hasWidgetInstances(AppContext.INSTANCE.getContext())) {
            WidgetUpdater.instance.update();
            // Rescheduling happens only after an update, so no tasks are restarted while no widget
            // instance exists.
            restartJobs();
        }
    }

    public final void restartJobs() {
        // The reminder runs after 5 seconds (5000 ms). The refresh call passes mask 1, so its 0L
        // argument is replaced by the default zero delay.
        scheduleReminder(5L);
        scheduleRefresh$default(this, 0L, 1, null);
    }

    /** 取消组件刷新与提醒调度。 */
    public final void cancelAll() {
        cancelReminder();
        cancelRefresh();
    }

    public final void scheduleRefresh(long delaySeconds) {
        // Delays are given in seconds and converted to milliseconds, so 3 becomes 3000.
        TaskWorker.Companion.scheduleTask(ClockTickerWorker.class, TimeUnit.SECONDS.toMillis(delaySeconds));
    }

    public final void scheduleReminder(long delaySeconds) {
        TaskWorker.Companion.scheduleTask(WidgetUpdateWorker.class, TimeUnit.SECONDS.toMillis(delaySeconds));
    }

    public final void cancelRefresh() {
        TaskWorker.Companion.cancelTask(ClockTickerWorker.class);
    }

    public final void cancelReminder() {
        TaskWorker.Companion.cancelTask(WidgetUpdateWorker.class);
    }
}
