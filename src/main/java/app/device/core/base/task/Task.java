package app.device.core.base.task;

/** A unit of background work handed to a TaskExecutor. */
public abstract class Task implements Runnable {
}
