/*
 * Holds one process-wide executor; execute hands each Task to the pool, which calls run and so
 * execute.
 */
package app.sdk.core.base.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs tasks on a shared background pool. */
public class TaskExecutor {

    private static final TaskExecutor INSTANCE = new TaskExecutor();

    /**
     * A cached pool reuses idle threads and creates new ones when all are busy, so work never
     * waits in a queue.
     */
    private final ExecutorService pool = Executors.newCachedThreadPool();

    public static TaskExecutor getInstance() {
        return INSTANCE;
    }

    public void execute(Task task) {
        pool.execute(task);
    }
}
