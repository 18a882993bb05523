package app.sdk.core.base.executor;

/** A unit of background work that the TaskExecutor runs. */
public abstract class Task implements Runnable {

    public abstract void execute();

    @Override
    public void run() {
        execute();
    }
}
