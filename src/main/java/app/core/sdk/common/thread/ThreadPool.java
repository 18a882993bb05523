package app.core.sdk.common.thread;

import app.executor.TaskExecutor;

/** The SDK adapters' background pool: runs each task on the app's shared executor. */
public final class ThreadPool {
    private static final ThreadPool INSTANCE = new ThreadPool();

    public static ThreadPool getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable task) {
        TaskExecutor.getExecutor().execute(task);
    }
}
