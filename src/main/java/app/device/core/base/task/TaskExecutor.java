package app.device.core.base.task;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Runs the device checks' tasks on one background thread. */
public class TaskExecutor {
    private final Executor executor = Executors.newSingleThreadExecutor();

    public Executor getExecutor() {
        return executor;
    }
}
